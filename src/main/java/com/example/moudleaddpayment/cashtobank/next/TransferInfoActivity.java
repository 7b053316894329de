/*
 * Collects bank transfer details for a set of orders and hands them to TransferInfoPresenter,
 * which submits the transfer. The order id list arrives as an intent extra and is stored in one
 * CashToBankParam that lives for the whole screen. The form fields are copied into it only when
 * the presenter asks through getCashToBankParam. The submit button checks the required fields
 * before calling the presenter, and on success the screen returns RESULT_OK with its own starting
 * intent and closes.
 */
package com.example.moudleaddpayment.cashtobank.next;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.example.moudleaddpayment.R;
import com.example.moudleaddpayment.cashtobank.bean.CashToBankParam;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.UserBean;

import java.util.List;

import org.angmarch.views.NiceSpinner;

public class TransferInfoActivity extends BaseActivity<TransferInfoPresenter> implements TransferInfoContract.View {

    private String mOrderIdList;

    private DictionaryAccess mAccess;
    private List<DictionaryBean> mDictionaryBeans;
    /**
     * One request object is reused for every submit, so the order id list set in initPresenter
     * stays while the form values are overwritten each time.
     */
    private CashToBankParam mCashToBankParam;
    private EditText mBankNoEt;
    private NiceSpinner mBankNameSpn;
    private EditText mCustomerNameEt;
    private EditText mCustomerPhoneEt;
    private EditText mCurrentOperatorEt;
    private EditText mRemarkEt;
    private Button mToBankBtn;

    @Override
    protected void initPresenter() {
        mPresenter = new TransferInfoPresenter(this);
        mCashToBankParam = new CashToBankParam();
        // Without a starting intent the order id list stays unset on the param.
        if (getIntent() != null) {
            mOrderIdList = getIntent().getStringExtra("orderIdList");
            mCashToBankParam.setOrderIdList(mOrderIdList);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.payment_activity_transfer_info;
    }

    @Override
    protected void initView() {
        setToolbarTitle("转账信息");

        mBankNoEt = findViewById(R.id.transfer_info_bankNo_et);
        mBankNameSpn = findViewById(R.id.transfer_info_bankName_spn);
        mCustomerNameEt = findViewById(R.id.transfer_info_customerName_et);
        mCustomerPhoneEt = findViewById(R.id.transfer_info_customerPhone_et);
        mCurrentOperatorEt = findViewById(R.id.transfer_info_currentOperator_et);
        mRemarkEt = findViewById(R.id.transfer_info_remark_et);
        mToBankBtn = findViewById(R.id.transfer_info_to_bank_btn);

        // 当前经办人
        final UserBean user = SharedPreferencesUser.getInstance().getUser(this);
        if (user != null) {
            mCurrentOperatorEt.setText(user.getEmpName());
            // The operator comes from the saved user and cannot be edited; with no saved user the
            // field stays empty and editable.
            mCurrentOperatorEt.setEnabled(false);
        }

        // 开户银行
        mAccess = new DictionaryAccess(this);
        mDictionaryBeans = mAccess.queryDictionaryByTypeCode("BankName");
        // With no BankName dictionary entries the spinner is left without a data source.
        if (mDictionaryBeans.size() != 0) {
            mBankNameSpn.attachDataSource(mDictionaryBeans);
        }
    }

    @Override
    protected void initEvent() {
        mToBankBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }

            // Only bank account, customer name and phone are required; the remark and the bank
            // selection are not checked here.
            if (TextUtils.isEmpty(mBankNoEt.getText().toString().trim()) || TextUtils.isEmpty(mCustomerNameEt.getText().toString().trim()) || TextUtils.isEmpty(mCustomerPhoneEt.getText().toString().trim())) {
                ToastUtil.showToast("必填数据不能为空!");
                return;
            }

            mPresenter.cashToBank();
        });
    }

    @Override
    public CashToBankParam getCashToBankParam() {
        mCashToBankParam.setBankAccount(mBankNoEt.getText().toString().trim());
        Object selectedBank = mBankNameSpn.getSelectedItem();
        // The spinner shows dictionary display names, so the selected name is mapped back to its
        // BankName code; no selection gives a null bank name.
        mCashToBankParam.setBankName(selectedBank == null ? null : AccessUtil.getDictionaryCodeByName("BankName", selectedBank.toString()));
        mCashToBankParam.setContractName(mCustomerNameEt.getText().toString().trim());
        mCashToBankParam.setContractMobile(mCustomerPhoneEt.getText().toString().trim());
        mCashToBankParam.setRemark(mRemarkEt.getText().toString().trim());
        return mCashToBankParam;
    }

    @Override
    public void cashToBankSuc() {
        // The starting intent, including its orderIdList extra, is handed back as the result data.
        setResult(RESULT_OK, getIntent());
        this.finish();
    }
}

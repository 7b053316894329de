/*
 * Collects one payment record for a department payment and hands it to the presenter for saving.
 * The payment id arrives as an Intent extra keyed by DeptPaymentBean's class name. The save button
 * calls the presenter's addDeptPaymentRecord, which reads the filled bean back through
 * addPaymentDeptRecordParam. finishThis then returns RESULT_OK to the screen that started this
 * one.
 */
package com.prironor.tms.moduledeptpayment.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.PaidChannel;
import com.prironor.tms.moduledeptpayment.R;
import com.prironor.tms.moduledeptpayment.contract.AddPaymentRecordContract;
import com.prironor.tms.moduledeptpayment.entity.bean.DeptPaymentBean;
import com.prironor.tms.moduledeptpayment.entity.bean.PaymentDeptRecordBean;
import com.prironor.tms.moduledeptpayment.presenter.AddPaymentRecordPresenter;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class AddPaymentRecordActivity extends BaseActivity<AddPaymentRecordPresenter> implements AddPaymentRecordContract.View {

    private String mPaymentIdIntent;
    private NiceSpinner mPaidChannelSpn;
    private EditText mPaidAmountEt;
    private EditText mPaidTimeEt;
    private ImageView mPaidTimeSelectIv;
    private EditText mRemarkEt;
    private Button mSaveBtn;

    @Override
    protected void initPresenter() {
        mPresenter = new AddPaymentRecordPresenter(this);
        // Read here rather than in initView so the id is set before any save can happen. The key
        // must match the caller's putExtra key, and the id is null if the extra is missing.
        mPaymentIdIntent = getIntent().getStringExtra(DeptPaymentBean.class.getName());
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_add_payment_record;
    }

    @Override
    protected void initView() {
        setToolbarTitle("添加收款");
        mPaidChannelSpn = findViewById(R.id.addPaymentRecord_paidChannel_spn);
        mPaidAmountEt = findViewById(R.id.addPaymentRecord_paidAmount_et);
        mPaidTimeEt = findViewById(R.id.addPaymentRecord_paidTime_et);
        mPaidTimeSelectIv = findViewById(R.id.addPaymentRecord_paidTimeSelect_iv);
        mRemarkEt = findViewById(R.id.addPaymentRecord_remark_iv);
        mSaveBtn = findViewById(R.id.addPaymentRecord_save_btn);

        // The spinner is filled in a callback and holds display names only, so it stays empty
        // until the dictionary data arrives. On save, the chosen name is mapped back through
        // PaidChannel.getPaidChannel.
        DictionaryUtil.getDictionaryData("PaidChannel", dictionaryBeans -> {
            List<String> list = new ArrayList<>(dictionaryBeans.size());
            for (DictionaryBean bean : dictionaryBeans) {
                list.add(bean.getDictionaryName());
            }
            mPaidChannelSpn.attachDataSource(list);
        });
    }

    @Override
    protected void initEvent() {
        // The date dialog writes the chosen day straight into mPaidTimeEt, which
        // addPaymentDeptRecordParam later parses.
        mPaidTimeSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(AddPaymentRecordActivity.this, mPaidTimeEt));
        mSaveBtn.setOnClickListener(view -> {
            // Returns early when ViewUtil.isFastClick reports a rapid repeat tap, so one burst of
            // taps sends at most one save request.
            if (ViewUtil.isFastClick()) {
                return;
            }
            mPresenter.addDeptPaymentRecord();
        });
    }

    @Override
    public PaymentDeptRecordBean addPaymentDeptRecordParam() {
        PaymentDeptRecordBean paymentDeptRecordBean = new PaymentDeptRecordBean();
        paymentDeptRecordBean.setPaymentId(mPaymentIdIntent);
        // getSelectedItem yields the display name shown in the spinner, and String.valueOf turns
        // it into the lookup key for PaidChannel.
        paymentDeptRecordBean.setPaidChannel(PaidChannel.getPaidChannel(String.valueOf(mPaidChannelSpn.getSelectedItem())));
        paymentDeptRecordBean.setPaidAmount(CommonUtil.judgmentCostValue(mPaidAmountEt.getText().toString()));
        // The field holds only a day, so a midnight time is appended before DateUtil parses it.
        // For example, "<day>" becomes "<day> 00:00:00:000".
        paymentDeptRecordBean.setPaidTime(DateUtil.formatDateUnixFromString(mPaidTimeEt.getText().toString() + " 00:00:00:000"));
        paymentDeptRecordBean.setPaidRemark(mRemarkEt.getText().toString());
        // The paying user and the balance user, department id and department name all come from
        // the logged-in user kept in SharedPreferencesUser, not from the form.
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(this);
        paymentDeptRecordBean.setPaidUser(userBean.getLoginCode());
        paymentDeptRecordBean.setBalanceUser(userBean.getEmpName());
        paymentDeptRecordBean.setBalanceDeptId(userBean.getDeptId());
        paymentDeptRecordBean.setBalanceDeptName(userBean.getDeptName());
        return paymentDeptRecordBean;
    }

    @Override
    public void finishThis() {
        super.finishThis();
        // Sets the result before finish so the caller sees RESULT_OK; DeptPaymentDetailActivity
        // reloads its record list when request 2011 returns.
        setResult(RESULT_OK);
        finish();
    }
}

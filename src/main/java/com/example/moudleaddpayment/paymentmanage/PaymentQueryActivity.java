/*
 * Collects filters for the transfer-slip query and returns them to the payment management screen.
 * One SelectCodPaymentHdrListParam lives for the whole activity. The spinners write into it as
 * soon as a choice is made, while the text fields and dates are copied in only when the query
 * button is pressed. The bank-name and payment-status spinners are filled from dictionary lookups
 * in initEvent. The finished param is returned as the activity result and also posted as a sticky
 * RxBus event, then the screen finishes.
 */
package com.example.moudleaddpayment.paymentmanage;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.example.moudleaddpayment.R;
import com.example.moudleaddpayment.entity.param.SelectCodPaymentHdrListParam;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.RxBus;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;

import java.util.Calendar;

public class PaymentQueryActivity extends BaseActivity {
    private EditText mCustomerNoEt;
    private EditText mSkNameEt;
    private EditText mBeginDateEt;
    private EditText mEndDateEt;
    private Spinner mBankNameSpn;
    private Spinner mAuditStatusSpn;
    private Spinner mPaidStatusSpn;
    private Button mQueryBtn;
    /**
     * Filled step by step by the spinner listeners and the query button, then sent as a whole; it
     * is never reset, so earlier choices stay unless they are overwritten.
     */
    SelectCodPaymentHdrListParam mSelectCodPaymentHdrListParam;
    // 审核状态
    private String paidStatus;

    @Override
    protected int initLayout() {
        return R.layout.payment_query_activity;
    }

    @Override
    protected void initPresenter() {
        // No presenter is made here; this hook only creates the param object before initEvent
        // installs listeners that write into it.
        mSelectCodPaymentHdrListParam = new SelectCodPaymentHdrListParam();
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("转账单查询");
        mCustomerNoEt = findViewById(R.id.payment_query_customerNo_et);
        mSkNameEt = findViewById(R.id.payment_query_name_et);
        mBankNameSpn = findViewById(R.id.payment_query_bankName_spn);
        mAuditStatusSpn = findViewById(R.id.payment_query_auditStatus_spn);
        mPaidStatusSpn = findViewById(R.id.payment_query_paidstatus_spn);
        mBeginDateEt = findViewById(R.id.payment_query_beginTime_et);
        mEndDateEt = findViewById(R.id.payment_query_startTime_et);
        mQueryBtn = findViewById(R.id.payment_query_search_btn);
        /** * 日期 */
        mBeginDateEt.setText(DateUtil.getCurrentDateStr());
        // TYPE_NULL keeps the keyboard away, so dates are set by the picker or cleared by
        // long-press; both fields start at today.
        mBeginDateEt.setInputType(InputType.TYPE_NULL);
        mEndDateEt.setText(DateUtil.getCurrentDateStr());
        mEndDateEt.setInputType(InputType.TYPE_NULL);
    }

    @Override
    protected void initEvent() {
        // Both dictionary lookups fill their spinners in callbacks. The selection listeners below
        // read DictionaryBean items, so they rely on these adapters.
        DictionaryUtil.getDictionaryData("BankName", dictionaryBeanList -> {
            SpinnerUtil.initObjectSpinnerAdapter(mBankNameSpn, dictionaryBeanList, getContext());
        });
        DictionaryUtil.getDictionaryData("CodPaymentStatus", dictionaryBeanList -> {
            SpinnerUtil.initObjectSpinnerAdapter(mPaidStatusSpn, dictionaryBeanList, this);
        });
        /**
         * 长按查询的始转账日期，清空输入框
         */
        mBeginDateEt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mBeginDateEt.setText("");
                // Returning false leaves the long-press unconsumed, so other long-click handling
                // on the field can still run after it is cleared.
                return false;
            }
        });
        /**
         * 选择查询的始转账日期
         */
        mBeginDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                setDateTime(PaymentQueryActivity.this, mBeginDateEt);
            }
        });
        /**
         * 长按查询的终转账日期，清空输入框
         */
        mEndDateEt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mEndDateEt.setText("");
                return false;
            }
        });
        /**
         *
         * 选择查询的终转账日期
         */
        mEndDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                setDateTime(PaymentQueryActivity.this, mEndDateEt);
            }
        });
        mBankNameSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The bank code stored is the dictionary code of the chosen item, not its display
                // text.
                DictionaryBean dictionaryBean = (DictionaryBean) parent.getItemAtPosition(position);
                mSelectCodPaymentHdrListParam.setBankName(dictionaryBean.getDictionaryCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        /**
         * 选择审核状态
         */
        mAuditStatusSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 gives an empty code, 1 gives "1" and 2 gives "2". Any higher position
                // keeps the previous value, which is then written to the param again.
                if (position == 0) {
                    paidStatus = "";
                } else if (position == 1) {
                    paidStatus = "1";
                } else if (position == 2) {
                    paidStatus = "2";
                }
                mSelectCodPaymentHdrListParam.setAuditStatus(paidStatus);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mPaidStatusSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DictionaryBean dictionaryBean = (DictionaryBean) parent.getItemAtPosition(position);
                // The payment status is stored as the chosen item's dictionary code.
                mSelectCodPaymentHdrListParam.setPaymentStatus(dictionaryBean.getDictionaryCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mQueryBtn.setOnClickListener(view -> {
            // A cleared date is skipped, not cleared, so a time range set by an earlier press
            // stays in the param. When set, the begin date gets " 00:00:00" and the end date gets
            // " 23:59:59" before formatting, so both whole days are covered.
            if (!StringUtils.isEmpty(mBeginDateEt.getText().toString())) {
                String paymentTimeBegin = DateUtil.formatDateReport(mBeginDateEt.getText().toString() + " 00:00:00");
                mSelectCodPaymentHdrListParam.setPaymentTimeBegin(paymentTimeBegin);
            }
            if (!StringUtils.isEmpty(mEndDateEt.getText().toString())) {
                String paymentTimeEnd = DateUtil.formatDateReport(mEndDateEt.getText().toString() + " 23:59:59");
                mSelectCodPaymentHdrListParam.setPaymentTimeEnd(paymentTimeEnd);
            }
            mSelectCodPaymentHdrListParam.setContractNo(mCustomerNoEt.getText().toString());
            mSelectCodPaymentHdrListParam.setContractName(mSkNameEt.getText().toString());
            // The payment type is fixed for every query made from this screen.
            mSelectCodPaymentHdrListParam.setPaymentType("17602");
            Intent intent = new Intent();
            // The class is set on the result intent, but setResult only delivers it as data to the
            // caller.
            intent.setClass(this, PaymentManageActivity.class);
            intent.putExtra(SelectCodPaymentHdrListParam.class.getName(), mSelectCodPaymentHdrListParam);
            setResult(RESULT_OK, intent);
            // The param is sent on two channels, the activity result and a sticky RxBus post, so a
            // subscriber that registers later still receives it.
            RxBus.getInstance().postSticky(mSelectCodPaymentHdrListParam);
            finishThis();
        });
    }

    /**
     * 获取日期
     *
     * @param context
     * @param editText
     */
    private void setDateTime(Context context, EditText editText) {   //获得日历实例
        // The picker opens on today's date and writes its pick into the given field.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, (view, year, monthOfYear, dayOfMonth) -> {   //设置日期
            // DatePickerDialog months start at zero, so one is added. Month and day are
            // zero-padded: monthOfYear 2 and dayOfMonth 5 give "03" and "05", and the text becomes
            // year + "-03-05".
            int mm = monthOfYear + 1;
            String monthStr = mm < 10 ? "0" + mm : String.valueOf(mm);
            String dateStr = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
            editText.setText(year + "-" + monthStr + "-" + dateStr);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

}

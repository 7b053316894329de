/*
 * Collects pay-in audit search filters (paid department name, audit status, begin and end dates)
 * and, on search, returns them as a SelectPaymentDeptHdrListParam. The param is stored in the
 * result intent's extras under the class name as key, with RESULT_OK, and the screen then
 * finishes. PayInAuditListActivity reads it under the same key when the request code is 111. No
 * presenter is used; all work happens in view listeners.
 */
package com.prironor.tms.moduledeptpayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.tms.moduledeptpayment.R;
import com.prironor.tms.moduledeptpayment.entity.param.SelectPaymentDeptHdrListParam;

import org.angmarch.views.NiceSpinner;

public class PayInAuditSearchActivity extends BaseActivity<BasePresenter<IBaseView>> {

    private AutoEditTextView mPaidDeptNameEt;
    private NiceSpinner mAuditStatusSpn;
    private EditText mAuditDateBgnEt;
    private ImageView mAuditDateBgnSelectIv;
    private EditText mAuditDateEndEt;
    private ImageView mAuditDateEndSelectIv;
    private Button mSearchBtn;

    /**
     * Left empty because this screen makes no requests through a presenter.
     */
    @Override
    protected void initPresenter() {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pay_in_audit_search;
    }

    @Override
    protected void initView() {

        setToolbarTitle("缴款审核查询");
        mPaidDeptNameEt = findViewById(R.id.payInAuditSearch_paidDeptName_et);
        mAuditStatusSpn = findViewById(R.id.payInAuditSearch_auditStatus_spn);
        mAuditDateBgnEt = findViewById(R.id.payInAuditSearch_auditDateBgn_et);
        mAuditDateBgnSelectIv = findViewById(R.id.payInAuditSearch_auditDateBgnSelect_et);
        mAuditDateEndEt = findViewById(R.id.payInAuditSearch_auditDateEnd_et);
        mAuditDateEndSelectIv = findViewById(R.id.payInAuditSearch_auditDateEndSelect_et);
        mSearchBtn = findViewById(R.id.payInAuditSearch_search_btn);

        // Both dates start as today, so searching without changing them covers only the current
        // day.
        mAuditDateBgnEt.setText(DateUtil.getCurrentDateStr());
        mAuditDateEndEt.setText(DateUtil.getCurrentDateStr());
    }

    @Override
    protected void initEvent() {

        //付款部门匹配
        mPaidDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On every text change the field is passed to AccessUtil.getDeptNameByQry for
                // department name matching.
                AccessUtil.getDeptNameByQry(PayInAuditSearchActivity.this.getBaseContext(),mPaidDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mAuditDateBgnSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(PayInAuditSearchActivity.this, mAuditDateBgnEt));

        mAuditDateEndSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(PayInAuditSearchActivity.this, mAuditDateEndEt));

        mSearchBtn.setOnClickListener(view -> {

            // The launching intent is reused to carry the result back to the list screen.
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(SelectPaymentDeptHdrListParam.class.getName(),selectPaymentDeptHdrListParam());
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();

        });
    }

    /**
     * Builds a new param on each search. Paging and module are left unset here because the list
     * screen's selectPaymentDeptHdrListParam fills them in before each request.
     */
    private SelectPaymentDeptHdrListParam selectPaymentDeptHdrListParam() {

        SelectPaymentDeptHdrListParam selectPaymentDeptHdrListParam = new SelectPaymentDeptHdrListParam();
        // An empty or blank department name leaves the department filter unset. Otherwise the
        // trimmed name is looked up in DepartmentAccess and its id is used.
        if(!TextUtils.isEmpty(mPaidDeptNameEt.getText().toString().trim())) {
            selectPaymentDeptHdrListParam.setPaidDeptId(
                    new DepartmentAccess(getBaseContext()).queryByDeptName(mPaidDeptNameEt.getText().toString().trim()).getDeptId());
        }

        // "全部" leaves the audit flag unset; "已审核" maps to "1", and any other choice maps to "0".
        if(!"全部".equals(String.valueOf(mAuditStatusSpn.getSelectedItem()))) {
            selectPaymentDeptHdrListParam.setIsAudit(
                    String.valueOf(mAuditStatusSpn.getSelectedItem()).equals("已审核") ? "1" : "0");
        }

        // The date text is used as typed, not trimmed, with the same start-of-day and end-of-day
        // suffixes that the list screen's getBalanceTime uses.
        selectPaymentDeptHdrListParam.setBalanceTimeBegin(
                DateUtil.formatDateUnixFromString(mAuditDateBgnEt.getText().toString()+" 00:00:00:000"));

        selectPaymentDeptHdrListParam.setBalanceTimeEnd(
                DateUtil.formatDateUnixFromString(mAuditDateEndEt.getText().toString()+" 23:59:59:999"));

        return selectPaymentDeptHdrListParam;
    }
}

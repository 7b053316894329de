/*
 * initView finds the form widgets and fills both date fields with today's date, so a search run
 * without changes covers the current day only. initEvent wires the department suggestions, one
 * date picker per field and the search button. Nothing is read from the form until the button is
 * pressed. At that point selectPaymentDeptHdrListParam reads the current values.
 */
package com.prironor.tms.moduledeptpayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.moduledeptpayment.R;
import com.prironor.tms.moduledeptpayment.entity.param.SelectPaymentDeptHdrListParam;

import org.angmarch.views.NiceSpinner;

/**
 * 部门回款单查询: the menu entry's search form. It builds the query and opens the dept payment list
 * with it (under the param's class name, the key the list reads). This screen has no presenter.
 */
@Route(path = ArouterUtil.DEPT_PAYMENT)
public class DeptPaymentSearchActivity extends BaseActivity<BasePresenter<IBaseView>> {

    private AutoEditTextView mPaidDeptNameEt;
    private NiceSpinner mAuditStatusSpn;
    private EditText mBalanceDateBgnEt;
    private ImageView mBalanceDateBgnSelectIv;
    private EditText mBalanceDateEndEt;
    private ImageView mBalanceDateEndSelectIv;
    private Button mSearchBtn;

    @Override
    protected void initPresenter() {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pay_in_audit_search;
    }

    @Override
    protected void initView() {
        setToolbarTitle("部门回款单查询");
        mPaidDeptNameEt = findViewById(R.id.payInAuditSearch_paidDeptName_et);
        mAuditStatusSpn = findViewById(R.id.payInAuditSearch_auditStatus_spn);
        mBalanceDateBgnEt = findViewById(R.id.payInAuditSearch_auditDateBgn_et);
        mBalanceDateBgnSelectIv = findViewById(R.id.payInAuditSearch_auditDateBgnSelect_et);
        mBalanceDateEndEt = findViewById(R.id.payInAuditSearch_auditDateEnd_et);
        mBalanceDateEndSelectIv = findViewById(R.id.payInAuditSearch_auditDateEndSelect_et);
        mSearchBtn = findViewById(R.id.payInAuditSearch_search_btn);

        // The same current-date string goes into both fields. selectPaymentDeptHdrListParam then
        // widens it to run from 00:00:00:000 to 23:59:59:999 of that day.
        mBalanceDateBgnEt.setText(DateUtil.getCurrentDateStr());
        mBalanceDateEndEt.setText(DateUtil.getCurrentDateStr());
    }

    @Override
    protected void initEvent() {
        mPaidDeptNameEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every text change, so the department lookup fires once per
                // keystroke with the field itself.
                AccessUtil.getDeptNameByQry(DeptPaymentSearchActivity.this, mPaidDeptNameEt);
            }
        });
        // Each icon opens a date dialog bound to its own field, so the begin and end dates are
        // picked separately.
        mBalanceDateBgnSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(this, mBalanceDateBgnEt));
        mBalanceDateEndSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(this, mBalanceDateEndEt));
        mSearchBtn.setOnClickListener(view -> {
            // Quick repeated taps are ignored, so the list screen is not started twice.
            if (ViewUtil.isFastClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            // The param is put as a Serializable, which its class implements, so it can travel
            // inside the Bundle.
            bundle.putSerializable(SelectPaymentDeptHdrListParam.class.getName(), selectPaymentDeptHdrListParam());
            Intent intent = new Intent(this, DeptPaymentListActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    /**
     * Same filters as the pay-in audit search: a blank department or "全部" leaves that filter out;
     * both dates are whole days.
     */
    private SelectPaymentDeptHdrListParam selectPaymentDeptHdrListParam() {
        SelectPaymentDeptHdrListParam param = new SelectPaymentDeptHdrListParam();
        String deptName = mPaidDeptNameEt.getText().toString().trim();
        if (!TextUtils.isEmpty(deptName)) {
            // Only the department id is sent. The typed name is resolved to an id through the
            // local DepartmentAccess cache, and a blank field leaves paidDeptId null.
            param.setPaidDeptId(new DepartmentAccess(this).queryByDeptName(deptName).getDeptId());
        }
        // The label of the selected spinner item decides the filter: "全部" leaves isAudit null,
        // "已审核" sets "1", and any other label sets "0".
        String auditStatus = String.valueOf(mAuditStatusSpn.getSelectedItem());
        if (!"全部".equals(auditStatus)) {
            param.setIsAudit("已审核".equals(auditStatus) ? "1" : "0");
        }
        // The time suffix is appended before parsing. For example, a field holding today's date
        // becomes "<date> 00:00:00:000" here and "<date> 23:59:59:999" on the next line.
        param.setBalanceTimeBegin(DateUtil.formatDateUnixFromString(mBalanceDateBgnEt.getText().toString() + " 00:00:00:000"));
        param.setBalanceTimeEnd(DateUtil.formatDateUnixFromString(mBalanceDateEndEt.getText().toString() + " 23:59:59:999"));
        return param;
    }
}

/*
 * Shows a filter form and packs a salesperson, a department and a date range into an
 * OrderInsUserQueryParam. On its first call, show() inflates the layout and creates the dialog. It
 * also sets both dates to today and attaches the listeners; later calls just reshow the same views
 * with their contents. The search button closes the dialog and notifies the OnDismissListener.
 * getQueryParam() reads straight from widget fields assigned only in show(), so show() must have
 * run before it.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.OrderInsUserQueryParam;
import com.prironor.view.form.utils.DensityUtils;

public class ReportQueryDialogKDYYJTJ implements IQueryDialog {

    private Context mContext;
    private BaseDialog dialog;
    private OnDismissListener onDismissListener;

    private EditText mOrderSalesEt;         //业务员
    private AutoCompleteTextView mBillDeptNameEt;       //网点名称
    private EditText mOrderDateBgnEt;       //开单日期
    /**
     * Tapping this icon opens a date picker that fills mOrderDateBgnEt; the end icon does the same
     * for mOrderDateEndEt.
     */
    private ImageView mOrderDateBgnSelectIv;
    private EditText mOrderDateEndEt;
    private ImageView mOrderDateEndSelectIv;
    private Button mSearchBtn;

    private View queryView;

    public ReportQueryDialogKDYYJTJ(Context context){
        this.mContext = context;
    }
    @Override
    public void show() {
        // Inflation and dialog creation are guarded, so later show() calls keep the form and its
        // entries rather than rebuilding them.
        if (queryView == null)
            queryView = View.inflate(mContext, R.layout.report_query_dialog_kdyyjtj, null);

        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mOrderSalesEt = queryView.findViewById(R.id.reportDialogKDYYJTJ_orderBillUser_et);
            mBillDeptNameEt = queryView.findViewById(R.id.reportDialogKDYYJTJ_billDeptName_et);
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogKDYYJTJ_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogKDYYJTJ_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogKDYYJTJ_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogKDYYJTJ_orderDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogKDYYJTJ_search_btn);

            // Both dates start at today, and TYPE_NULL keeps the soft keyboard from editing them,
            // so the picker icons are how they change.
            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
            // Called inside the null check, so listeners are attached once no matter how often
            // show() runs.
            initEvent();
        }
        dialog.show();

    }

    private void initEvent() {
        mBillDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit of the department name re-runs AccessUtil.getDeptNameByQry on this
                // widget.
                AccessUtil.getDeptNameByQry(mContext, mBillDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mOrderDateBgnSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mOrderDateBgnEt));
        mOrderDateEndSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mOrderDateEndEt));
        mSearchBtn.setOnClickListener(view -> {
            // Taps flagged by ViewUtil.isFastClick are dropped; the dialog closes only when a
            // listener is set, and does so before the listener runs.
            if (ViewUtil.isFastClick()) return;
            if (onDismissListener != null){
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    private void dismiss() {
        // Closes only a dialog that exists and is showing, so an early or repeated call does
        // nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissLis) {
        this.onDismissListener = onDismissLis;
    }

    @Override
    public BaseQueryParam getQueryParam() {
        OrderInsUserQueryParam queryParam = new OrderInsUserQueryParam();
        DepartmentAccess access = new DepartmentAccess(mContext);
        // The salesperson text is passed on exactly as typed, while the department name is looked
        // up through DepartmentAccess to get its id.
        queryParam.setOrderInsUser(mOrderSalesEt.getText().toString());
        queryParam.setBillDeptId(access.queryByDeptName(mBillDeptNameEt.getText().toString()).getDeptId());
        // Time suffixes make the range span whole days; the same date in both fields covers that
        // day from its first millisecond to its last.
        queryParam.setStartOrderDate(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        queryParam.setEndOrderDate(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        // The module is the name of the permission stored under a fixed code.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.20").getName());
        return queryParam;
    }
}

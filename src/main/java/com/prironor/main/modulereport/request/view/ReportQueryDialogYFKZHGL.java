/*
 * Collects a department filter for a prepay-account report in a dialog and turns it into a
 * PrepayAccountQueryParam. show inflates the layout and builds the dialog once, then reuses both.
 * Each edit to the department-name field runs a lookup. A search tap closes the dialog and calls
 * the registered OnDismissListener, and getQueryParam maps the current name to a department id
 * when it is called.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.PrepayAccountQueryParam;
import com.prironor.view.form.utils.DensityUtils;

/**
 * 预付款账户管理查询dialog
 */
public class ReportQueryDialogYFKZHGL implements IQueryDialog {

    private Context mContext;
    private View queryView;
    private BaseDialog dialog;
    private OnDismissListener onDismissListener;

    private AutoCompleteTextView mDeptNameEt;
    private Button mSearchBtn;

    public ReportQueryDialogYFKZHGL(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void show() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_yfkzhgl, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            // Views are bound only when the dialog is first built. initEvent, run at the end of
            // this block, depends on them.
            mDeptNameEt = queryView.findViewById(R.id.reportDialogYFKZHGL_deptName_et);
            mSearchBtn = queryView.findViewById(R.id.reportDialogYFKZHGL_search_btn);
            initEvent();
        }
        dialog.show();
    }

    private void initEvent() {
        // Added only once, because initEvent runs only when the dialog is first built. On each
        // edit the field is passed to AccessUtil.getDeptNameByQry.
        mDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(mContext, mDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSearchBtn.setOnClickListener(v-> {
            // A tap flagged by ViewUtil.isFastClick is ignored.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Without a listener the tap does nothing and the dialog stays open. With one, the
            // dialog is closed before the listener runs.
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    /**
     * Needs show to have bound mDeptNameEt first.
     */
    @Override
    public BaseQueryParam getQueryParam() {
        final PrepayAccountQueryParam queryParam = new PrepayAccountQueryParam();
        // DepartmentAccess resolves the typed name to a department record, and only its id is
        // sent.
        queryParam.setDeptId(new DepartmentAccess(mContext).queryByDeptName(mDeptNameEt.getText().toString()).getDeptId());
        // The module name comes from the permission entry whose code is the string form of the
        // PRE_PAY_ACCOUNT_MANGER constant.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode(MenuPressionStatus.PRE_PAY_ACCOUNT_MANGER.toString()).getName());
        return queryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Does nothing when the dialog was never built or is already hidden.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

/*
 * Collects order-visit filters (order number, visit user, acceptPic and acceptPicMobile) in a
 * dialog and packs them into an OrderVisitParam. show inflates the layout and builds the dialog
 * once, binding the four text fields and the search button on that first call. It wires the search
 * tap after every show. A search tap closes the dialog and calls the registered OnDismissListener,
 * and getQueryParam reads the fields whenever it is called.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.OrderVisitParam;
import com.prironor.view.form.utils.DensityUtils;

/**
 * 运单回访查询dialog
 */
public class ReportQueryDialogYDHF implements IQueryDialog {

    private Context mContext;
    private View queryView;
    private BaseDialog dialog;
    private OnDismissListener onDismissListener;

    private AutoCompleteTextView mOrderNoEt;
    private AutoCompleteTextView mVisitUserEt;
    private AutoCompleteTextView mAcceptPicEt;
    private AutoCompleteTextView mAcceptPicMobileEt;
    private Button mSearchBtn;

    public ReportQueryDialogYDHF(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void show() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_ydhf, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mOrderNoEt = queryView.findViewById(R.id.reportDialogYDHF_orderNo_et);
            mVisitUserEt = queryView.findViewById(R.id.reportDialogYDHF_visitUser_et);
            mAcceptPicEt = queryView.findViewById(R.id.reportDialogYDHF_acceptPic_et);
            mAcceptPicMobileEt = queryView.findViewById(R.id.reportDialogYDHF_acceptPicMobile_et);
            mSearchBtn = queryView.findViewById(R.id.reportDialogYDHF_search_btn);
        }
        dialog.show();
        // Runs on every show, not only the first. setOnClickListener replaces the earlier handler,
        // so the button still holds just one.
        initEvent();
    }

    private void initEvent() {
        mSearchBtn.setOnClickListener(v-> {
            // A tap flagged by ViewUtil.isFastClick is ignored.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // With no listener set the tap does nothing and the dialog stays open.
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    /**
     * Copies the text as typed, so an empty field becomes an empty string. show must have bound
     * the views before this is called.
     */
    @Override
    public BaseQueryParam getQueryParam() {
        final OrderVisitParam queryParam = new OrderVisitParam();
        queryParam.setOrderNo(mOrderNoEt.getText().toString());
        queryParam.setVisitUserName(mVisitUserEt.getText().toString());
        queryParam.setAcceptPic(mAcceptPicEt.getText().toString());
        queryParam.setAcceptPicMobile(mAcceptPicMobileEt.getText().toString());
        // The module name comes from the permission entry with a fixed code.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.18").getName());
        return queryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Does nothing when the dialog does not exist or is not showing.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

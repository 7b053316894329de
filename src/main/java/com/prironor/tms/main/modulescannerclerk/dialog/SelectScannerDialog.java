/*
 * Shows a centered confirm/cancel dialog listing the users of the logged-in user's department in a
 * single-choice spinner, and reports the chosen employee's name and id. Unlike the operator
 * selector it carries no position, so show takes no argument and the callback gets only name and
 * id. The list is loaded once at construction. On confirm the id is resolved by looking the
 * selected name up again through UserAccess.
 */
package com.prironor.tms.main.modulescannerclerk.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.cache.UserAccess;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSingleSpinner;
import com.prironor.tms.main.modulescannerclerk.R;

import java.util.List;

/**
 * Description: <选择分单员对话框><br>
 */

public class SelectScannerDialog {

    private BaseDialog dialog;

    private View view;

    private Context context;

    private AutoSingleSpinner mScannerAsp;

    private Button mCancelBtn;

    private Button mConfirmBtn;

    /**
     * May stay null; confirm then skips the lookup and just closes the dialog.
     */
    private onDialogClickListener listener;


    public interface onDialogClickListener {
        void queryClick(String empName,String empId);
    }

    public void setOnDialogClickListener(onDialogClickListener onDialogClickListener) {
        this.listener = onDialogClickListener;
    }

    public SelectScannerDialog(Context cx) {
        this.context = cx;
        initView();
    }

    private void initView() {
        if (view == null) {
            view = View.inflate(context, R.layout.dialog_select_scanner, null);
        }

        if (dialog == null) {
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45))
                    .setMargin(40, 0, 40, 0)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();

            mScannerAsp = view.findViewById(R.id.dialog_select_scanner_asp);
            mCancelBtn = view.findViewById(R.id.dialog_select_cancel_btn);
            mConfirmBtn = view.findViewById(R.id.dialog_select_confirm_btn);
        }

        // Reads the current user via SharedPreferencesUser and uses their department id to pick
        // which users the spinner offers.
        UserBean currentUserBean = SharedPreferencesUser.getInstance().getUser(X.app());
        UserAccess userAccess = new UserAccess(context);
        List<UserBean> userBeans = userAccess.queryByDeptId(currentUserBean.getDeptId());
        mScannerAsp.setDateBeans(userBeans);

        initEvent();
    }

    private void initEvent() {
        //查询回传
        mConfirmBtn.setOnClickListener(view -> {
            if (listener != null) {
                // Resolves the id at click time from the displayed name, so the spinner only needs
                // to supply a name.
                UserBean userBean = new UserAccess(context).queryByEmpName(mScannerAsp.getSelectName());
                // No match means an early return: the listener is not called and dismiss is
                // skipped, keeping the dialog on screen.
                if (userBean == null) {
                    return;
                }
                listener.queryClick(mScannerAsp.getSelectName(), userBean.getEmpId());
            }
            dismiss();
        });
        //取消
        mCancelBtn.setOnClickListener(view -> dismiss());

    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Checks isShowing first, so dismissing an already closed dialog has no effect.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

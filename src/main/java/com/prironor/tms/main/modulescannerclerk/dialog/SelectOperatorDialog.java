/*
 * Shows a centered confirm/cancel dialog whose spinner lists the users of the logged-in user's
 * department, and reports the chosen employee name and id plus a caller-supplied position. At
 * construction the current user is read from SharedPreferencesUser and UserAccess.queryByDeptId
 * fills the spinner. On confirm the selected name is looked up again with
 * UserAccess.queryByEmpName to get the employee id. The dialog closes only after a successful
 * callback or when no listener is set.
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
 * Description: <选择业务员对话框><br>
 */

public class SelectOperatorDialog {

    private BaseDialog dialog;

    private View view;

    private Context context;

    private AutoSingleSpinner mOperatorAsp;

    private Button mCancelBtn;

    private Button mConfirmBtn;

    private onDialogClickListener listener;
    /**
     * Stored by show and echoed back unchanged as the first callback argument.
     */
    private int position;


    public interface onDialogClickListener {
        void queryClick(int position,String empName,String empId);
    }

    public void setOnDialogClickListener(onDialogClickListener onDialogClickListener) {
        this.listener = onDialogClickListener;
    }

    public SelectOperatorDialog(Context cx) {
        this.context = cx;
        initView();
    }

    private void initView() {
        if (view == null) {
            view = View.inflate(context, R.layout.dialog_select_operator, null);
        }

        if (dialog == null) {
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45))
                    .setMargin(40, 0, 40, 0)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();

            mOperatorAsp = view.findViewById(R.id.dialog_select_operator_asp);
            mCancelBtn = view.findViewById(R.id.dialog_select_cancel_btn);
            mConfirmBtn = view.findViewById(R.id.dialog_select_confirm_btn);
        }

        // The spinner holds users from the same department as the current user, read once here at
        // construction.
        UserBean currentUserBean = SharedPreferencesUser.getInstance().getUser(X.app());
        UserAccess userAccess = new UserAccess(context);
        List<UserBean> userBeans = userAccess.queryByDeptId(currentUserBean.getDeptId());
        mOperatorAsp.setDateBeans(userBeans);

        initEvent();
    }

    private void initEvent() {
        //查询回传
        mConfirmBtn.setOnClickListener(view -> {
            if (listener != null) {
                // Only runs when a listener exists; the id comes from a fresh lookup by name
                // rather than from the spinner's entry.
                UserBean selectedUser = new UserAccess(context).queryByEmpName(mOperatorAsp.getSelectName());
                // When no user matches the selected name, the click returns early: no callback
                // fires and the dialog stays open so another choice can be made.
                if (selectedUser == null) {
                    return;
                }
                listener.queryClick(position,mOperatorAsp.getSelectName(),selectedUser.getEmpId());
            }
            dismiss();
        });
        //取消
        mCancelBtn.setOnClickListener(view -> dismiss());

    }

    public void show(int position) {
        if (dialog != null) {
            this.position = position;
            dialog.show();
        }
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

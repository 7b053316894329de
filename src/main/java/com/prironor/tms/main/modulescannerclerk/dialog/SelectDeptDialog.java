/*
 * Shows a centered confirm/cancel dialog with a single-choice spinner of the departments returned
 * by DepartmentAccess.queryAllDept. It reports the chosen department name and its id to a
 * listener, together with a position the caller supplied to show. The department list is read
 * once, when the dialog is constructed, so later opens reuse it. Confirm calls the listener (if
 * set) and closes; cancel only closes.
 */
package com.prironor.tms.main.modulescannerclerk.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSingleSpinner;
import com.prironor.tms.main.modulescannerclerk.R;

import java.util.List;

/**
 * Description: <选择机构对话框><br>
 */

public class SelectDeptDialog {

    private BaseDialog dialog;

    private View view;

    private Context context;

    private AutoSingleSpinner mDeptAsp;

    private Button mCancelBtn;

    private Button mConfirmBtn;

    private onDialogClickListener listener;
    /**
     * Set by show and passed back unchanged in the callback, so the caller can match the answer to
     * the request that opened the dialog; it stays 0 until show is first called.
     */
    private int position;


    public interface onDialogClickListener {
        void queryClick(int position, String deptName, String deptId);
    }

    public void setOnDialogClickListener(onDialogClickListener onDialogClickListener) {
        this.listener = onDialogClickListener;
    }

    public SelectDeptDialog(Context cx) {
        this.context = cx;
        initView();
    }

    private void initView() {
        if (view == null) {
            view = View.inflate(context, R.layout.dialog_select_dept, null);
        }

        if (dialog == null) {
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45))
                    .setMargin(40, 0, 40, 0)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();

            mDeptAsp = view.findViewById(R.id.dialog_select_dept_asp);
            mCancelBtn = view.findViewById(R.id.dialog_select_cancel_btn);
            mConfirmBtn = view.findViewById(R.id.dialog_select_confirm_btn);
        }

        // Runs outside the dialog-null guard, but since initView runs only from the constructor,
        // the spinner is filled exactly once per instance.
        DepartmentAccess departmentAccess = new DepartmentAccess(context);
        List<DepartmentBean> departmentBeans = departmentAccess.queryAllDept();
        mDeptAsp.setDateBeans(departmentBeans);

        initEvent();
    }

    private void initEvent() {
        //查询回传
        mConfirmBtn.setOnClickListener(view -> {
            if (listener != null) {
                // The id is resolved from the selected name through AccessUtil.getDeptIdByDeptName
                // at click time, not stored with the spinner entry.
                listener.queryClick(position,mDeptAsp.getSelectName(), AccessUtil.getDeptIdByDeptName(context,mDeptAsp.getSelectName()));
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

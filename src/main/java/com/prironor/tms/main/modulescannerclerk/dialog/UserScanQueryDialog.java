/*
 * Collects a user name, a line and a date range in a top-anchored full-width dialog, and hands
 * them to a listener as a UserScanQueryParam on search. Both auto-complete fields forward every
 * edit to an AccessUtil helper: the user field to selectUserByQry and the line field to
 * getDeptNameByQry. At search time the line text is sent as the department name and, through
 * AccessUtil.getDeptIdByName, as a department id, while the user is sent by name only. The dialog
 * closes after every search.
 */
package com.prironor.tms.main.modulescannerclerk.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.main.modulescannerclerk.R;
import com.prironor.tms.main.modulescannerclerk.entity.param.UserScanQueryParam;

/**
 * Description: <业务员扫描情况查询对话框><br>
 */

public class UserScanQueryDialog {

    private BaseDialog dialog;

    private View view;

    private Context context;

    private DateChooseView mDateDv;

    private Button mSearchBtn;

    private AutoCompleteTextView mLineAt;

    private AutoCompleteTextView mUserAt;


    private onDialogClickListener listener;

    public interface onDialogClickListener {
        void queryClick(UserScanQueryParam param);
    }

    public void setOnDialogClickListener(onDialogClickListener dialogClickListener) {
        this.listener = dialogClickListener;
    }

    public UserScanQueryDialog(Context cx) {
        this.context = cx;
        initView();
    }

    private void initView() {
        if (view == null) {
            view = View.inflate(context, R.layout.dialog_user_scan_query, null);
        }

        if (dialog == null) {
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();
            // Lookup order here does not matter, but all four views must be set before initEvent
            // runs.
            mUserAt = view.findViewById(R.id.dialog_userScanQuery_user_at);
            mLineAt = view.findViewById(R.id.dialog_userScanQuery_line_at);
            mDateDv = view.findViewById(R.id.dialog_userScanQuery_date_dv);
            mSearchBtn = view.findViewById(R.id.dialog_userScanQuery_search_btn);
        }
        initEvent();
    }

    private void initEvent() {
        //用户名
        mUserAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change hands the user field itself to AccessUtil.selectUserByQry.
                AccessUtil.selectUserByQry(context, mUserAt);
            }
        });
        //线路
        mLineAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same pattern for the line field, but routed to getDeptNameByQry.
                AccessUtil.getDeptNameByQry(context, mLineAt);
            }
        });

        //查询回传
        mSearchBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.queryClick(getParam());
            }
            dismiss();
        });

    }

    private UserScanQueryParam getParam() {
        UserScanQueryParam queryParam = new UserScanQueryParam();
        // The user is passed by name only; unlike the team manage query, no employee id is
        // resolved here.
        queryParam.setUserName(mUserAt.getText().toString());
        queryParam.setDeptName(mLineAt.getText().toString());
        // Resolves the id from the field view itself, whereas the commission rate dialog passes
        // the context and the text to getDeptIdByDeptName.
        queryParam.setDeptId(AccessUtil.getDeptIdByName(mLineAt));
        // Begin and end times are read from the date view on each search, so the range picked most
        // recently is sent.
        queryParam.setSchedulingDateBgn(mDateDv.getBgnTime());
        queryParam.setSchedulingDateEnd(mDateDv.getEndTime());

        return queryParam;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

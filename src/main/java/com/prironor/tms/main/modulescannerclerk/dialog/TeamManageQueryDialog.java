/*
 * Collects a group name, a scan user and a date range in a top-anchored full-width dialog, and
 * hands them to a listener as a TeamManageQueryParam when search is pressed. The scan user field
 * is an auto-complete, and each edit to it is passed to AccessUtil.selectUserByQry. At search time
 * the typed name is looked up through UserAccess.queryByEmpName to turn it into an employee id.
 * Begin and end times come straight from the DateChooseView. The dialog closes after each search
 * whether or not a listener is set.
 */
package com.prironor.tms.main.modulescannerclerk.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.UserAccess;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.main.modulescannerclerk.R;
import com.prironor.tms.main.modulescannerclerk.entity.param.TeamManageQueryParam;

/**
 * Description: <分单班组管理查询对话框><br>
 */

public class TeamManageQueryDialog {

    private BaseDialog dialog;

    private View view;

    private Context context;

    private EditText mNameEt;
    private AutoCompleteTextView mScanUserAt;
    private DateChooseView mDateDv;

    private Button mSearchBtn;

    /**
     * Optional; checked before each callback.
     */
    private onDialogClickListener listener;

    public interface onDialogClickListener {
        void queryClick(TeamManageQueryParam param);
    }

    public void setOnDialogClickListener(onDialogClickListener dialogClickListener) {
        this.listener = dialogClickListener;
    }

    public TeamManageQueryDialog(Context cx) {
        this.context = cx;
        initView();
    }

    private void initView() {
        if (view == null) {
            view = View.inflate(context, R.layout.dialog_team_manage_query, null);
        }

        if (dialog == null) {
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();

            // These lookups must happen before initEvent, which attaches listeners to the scan
            // user field and the search button.
            mNameEt = view.findViewById(R.id.dialog_teamManageQuery_name_et);
            mScanUserAt = view.findViewById(R.id.dialog_teamManageQuery_scanUser_at);
            mDateDv = view.findViewById(R.id.dialog_teamManageQuery_date_dv);
            mSearchBtn = view.findViewById(R.id.dialog_teamManageQuery_search_btn);
        }
        initEvent();
    }

    private void initEvent() {
        //用户名
        mScanUserAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.selectUserByQry(context, mScanUserAt);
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

    private TeamManageQueryParam getParam() {
        TeamManageQueryParam queryParam = new TeamManageQueryParam();
        // Group name is sent as typed; an empty field gives an empty string, not null.
        queryParam.setGroupName(mNameEt.getText().toString());
        // The name is taken as typed and looked up again on every search rather than cached.
        UserBean userBean = new UserAccess(context).queryByEmpName(mScanUserAt.getText().toString());
        if (userBean != null) {
            queryParam.setScanUserId(userBean.getEmpId());
        } else {
            queryParam.setScanUserId("");
        }
        queryParam.setInsTimeBgn(mDateDv.getBgnTime());
        queryParam.setInsTimeEnd(mDateDv.getEndTime());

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

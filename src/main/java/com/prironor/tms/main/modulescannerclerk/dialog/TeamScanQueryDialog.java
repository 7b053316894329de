/*
 * Builds a top-anchored full-width query dialog with a group name field and a date range, and
 * passes them to a listener as a TeamScanQueryParam when search is pressed. The constructor sets
 * up the layout, the dialog, the view lookups and the search handler in that order, so show can be
 * called at once. After each search the dialog closes, whether or not a listener was set.
 */
package com.prironor.tms.main.modulescannerclerk.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.tms.main.modulescannerclerk.R;
import com.prironor.tms.main.modulescannerclerk.entity.param.TeamScanQueryParam;

/**
 * Description: <班组扫描情况查询对话框><br>
 */

public class TeamScanQueryDialog {

    private BaseDialog dialog;

    private View view;

    private Context context;

    private EditText mNameEt;
    /**
     * Supplies the scheduling begin and end times read in getParam.
     */
    private DateChooseView mDateDv;

    private Button mSearchBtn;

    private onDialogClickListener listener;

    public interface onDialogClickListener {
        void queryClick(TeamScanQueryParam param);
    }

    public void setOnDialogClickListener(onDialogClickListener dialogClickListener) {
        this.listener = dialogClickListener;
    }

    public TeamScanQueryDialog(Context cx) {
        this.context = cx;
        initView();
    }

    private void initView() {
        if (view == null) {
            view = View.inflate(context, R.layout.dialog_team_scan_query, null);
        }

        if (dialog == null) {
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();

            mNameEt = view.findViewById(R.id.dialog_teamScanQuery_name_et);
            mDateDv = view.findViewById(R.id.dialog_teamScanQuery_date_dv);
            mSearchBtn = view.findViewById(R.id.dialog_teamScanQuery_search_btn);
        }
        // Needs mSearchBtn from the lookups above; calling it before them would dereference null.
        initEvent();
    }

    private void initEvent() {
        //查询回传
        mSearchBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.queryClick(getParam());
            }
            dismiss();
        });

    }

    /**
     * Builds a new param on each search; the group name is taken as typed, so an empty field sends
     * an empty string.
     */
    private TeamScanQueryParam getParam() {
        TeamScanQueryParam queryParam = new TeamScanQueryParam();
        queryParam.setGroupName(mNameEt.getText().toString());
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
        // The isShowing guard means closing an already hidden dialog does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

/*
 * Shows a top-anchored full-width dialog with one name field and a search button, and reports the
 * typed name to a listener as a plain string rather than a param object. Construction inflates the
 * layout, builds the dialog, finds both views and attaches the click handler. Search then calls
 * the listener if set and closes the dialog.
 */
package com.prironor.tms.main.modulescannerclerk.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.tms.main.modulescannerclerk.R;

/**
 * Description: <班组调度查询对话框><br>
 */

public class TeamScheduleQueryDialog {
    private BaseDialog dialog;

    private View view;

    private Context context;

    private EditText mNameEt;

    private Button mSearchBtn;

    /**
     * Optional; when null, search only closes the dialog.
     */
    private onDialogClickListener listener;

    public interface onDialogClickListener {
        void queryClick(String name);
    }

    public void setOnDialogClickListener(onDialogClickListener dialogClickListener) {
        this.listener = dialogClickListener;
    }

    public TeamScheduleQueryDialog(Context cx) {
        this.context = cx;
        initView();
    }

    private void initView() {
        if (view == null) {
            view = View.inflate(context, R.layout.dialog_team_schedule_query, null);
        }

        if (dialog == null) {
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();

            mNameEt = view.findViewById(R.id.dialog_teamScheduleQuery_name_et);
            mSearchBtn = view.findViewById(R.id.dialog_teamScheduleQuery_search_btn);
        }
        initEvent();
    }

    private void initEvent() {
        //查询回传
        mSearchBtn.setOnClickListener(view -> {
            if (listener != null) {
                // The text is passed exactly as in the field, including an empty string when
                // nothing was typed.
                listener.queryClick(mNameEt.getText().toString());
            }
            dismiss();
        });

    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void dismiss() {
        // Closes only a dialog that is showing, so repeated calls have no effect.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

/*
 * Collects a department name and a begin and end date in a dialog and hands them to subclasses as
 * a department id and two unix time strings. show() inflates the layout and builds the dialog
 * lazily, so the same views and their typed values are kept across later shows. The search button
 * closes the dialog and then calls the registered listener, which is expected to read the query
 * through getQueryParam. Subclasses read the filters through getDeptId, getDateBgn and getDateEnd.
 * These work only after the first show(), because the fields are bound there.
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
import com.prironor.main.modulereport.R;
import com.prironor.view.form.utils.DensityUtils;

/**
 * Query dialog of the reports filtered by one department and a date range; each report builds its
 * own param from them. The views are built on the first show().
 */
public abstract class ReportQueryDialogDeptDate implements IQueryDialog {

    protected Context mContext;
    private AutoCompleteTextView mDeptNameEt;
    private EditText mDateBgnEt;
    private ImageView mDateBgnSelectIv;
    private EditText mDateEndEt;
    private ImageView mDateEndSelectIv;
    private Button mSearchBtn;

    private BaseDialog dialog;
    private View queryView;
    private OnDismissListener onDismissListener;

    public ReportQueryDialogDeptDate(Context context) {
        this.mContext = context;
    }

    @Override
    public void show() {
        // Inflated only once, so reopening the dialog shows the department and dates the user last
        // entered.
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_dept_date, null);
        }
        // Binding the fields and calling initEvent only inside this first-time branch attaches
        // each listener once, however often show() runs.
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mDeptNameEt = queryView.findViewById(R.id.reportDialogDeptDate_deptName_et);
            mDateBgnEt = queryView.findViewById(R.id.reportDialogDeptDate_dateBgn_et);
            mDateBgnSelectIv = queryView.findViewById(R.id.reportDialogDeptDate_dateBgnSelect_iv);
            mDateEndEt = queryView.findViewById(R.id.reportDialogDeptDate_dateEnd_et);
            mDateEndSelectIv = queryView.findViewById(R.id.reportDialogDeptDate_dateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogDeptDate_search_btn);
            // Both dates start as today, so searching without touching them covers the current
            // day.
            mDateBgnEt.setText(DateUtil.getCurrentDateStr());
            // TYPE_NULL keeps the soft keyboard away, so the dates change only through the picker
            // opened by the icons.
            mDateBgnEt.setInputType(InputType.TYPE_NULL);
            mDateEndEt.setText(DateUtil.getCurrentDateStr());
            mDateEndEt.setInputType(InputType.TYPE_NULL);
            initEvent();
        }
        dialog.show();
    }

    private void initEvent() {
        mDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke asks AccessUtil to refresh the department suggestions shown under
                // the field.
                AccessUtil.getDeptNameByQry(mContext, mDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mDateBgnEt));
        mDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mDateEndEt));
        mSearchBtn.setOnClickListener(v -> {
            // Repeated taps within the fast-click window are dropped, so one search does not fire
            // the listener twice.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // With no listener registered, the button does nothing and the dialog stays open.
            if (onDismissListener != null) {
                // The dialog is dismissed before the listener runs, so by the time the listener
                // reads the query the dialog is already closed.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                onDismissListener.dismiss();
            }
        });
    }

    /**
     * Id of the department typed, by the local department cache.
     */
    protected String getDeptId() {
        // The typed text must match a department name in the cache; an id is read from the match
        // and typed text alone is not used as an id.
        return new DepartmentAccess(mContext).queryByDeptName(mDeptNameEt.getText().toString()).getDeptId();
    }

    /**
     * Start of the begin date, as a unix time string.
     */
    protected String getDateBgn() {
        // For a picked day, the text gains " 00:00:00:000" before conversion, with milliseconds
        // after a colon. Together with getDateEnd's " 23:59:59:999", picking the same day in both
        // fields covers that whole day.
        return DateUtil.formatDateUnixFromString(mDateBgnEt.getText().toString() + " 00:00:00:000");
    }

    /**
     * Last millisecond of the end date, as a unix time string.
     */
    protected String getDateEnd() {
        return DateUtil.formatDateUnixFromString(mDateEndEt.getText().toString() + " 23:59:59:999");
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}

/*
 * Builds a top-anchored filter dialog for consignment tasks and turns its inputs into a
 * ConsignmentTaskQueryParam. The constructor runs initView once. initView inflates the layout,
 * creates the dialog, binds the fields, fills the task-start range with today's 00:00 to 23:59,
 * and then wires the click handlers through initEvent. The four date fields take no typing and are
 * filled by the year-month-day-hour-minute picker. Pressing search closes the dialog and hands the
 * built param to the registered listener, so setOnQueryDialogDismissListener must be called before
 * the button has any effect.
 */
package com.prironor.main.modulearrivemanage.ui.electrictowingtask;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.codbking.widget.bean.DateType;
import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.view.DatePicketDialog;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.entity.param.ConsignmentTaskQueryParam;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;

public class ConsignmentTaskQueryDialog {

    private Context mContext;
    private ConsignmentTaskListActivity mActivity;
    private BaseDialog dialog;
    private View queryView;

    private EditText mNameTv, mAreaTv;
    private UserBean user;

    private OnQueryDialogDismissListener onDismissListener;

    private EditText mDateBgnEt;
    private ImageView mDateBgnSelectIv;
    private EditText mDateEndEt;
    private ImageView mDateEndSelectIv;

    private EditText mDateBgnCEt;
    private ImageView mDateBgnCSelectIv;
    private EditText mDateEndCEt;
    private ImageView mDateEndCSelectIv;
    private Button mSearchBtn;

    /**
     * The activity serves both as the Context for inflation and dialogs and as the owning screen;
     * onDestroy drops both references.
     */
    public ConsignmentTaskQueryDialog(ConsignmentTaskListActivity activity) {
        this.mContext = activity;
        this.mActivity = activity;

        initView();
    }

    private void initView() {
        // The null checks make a repeated call reuse the existing view and dialog instead of
        // building new ones.
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.arrive_voyage_dialog_consignment_task_query, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(this.mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView).create();

            mNameTv = queryView.findViewById(R.id.consignmentTaskDialog_name);
            mAreaTv = queryView.findViewById(R.id.consignmentTaskDialog_area);
            user =  SharedPreferencesUser.getInstance().getUser(X.app());

            mDateBgnEt = queryView.findViewById(R.id.consignmentTaskDialog_dateBgn_et);
            mDateBgnSelectIv = queryView.findViewById(R.id.dconsignmentTaskDialog_dateBgnSelect_iv);
            mDateEndEt = queryView.findViewById(R.id.dconsignmentTaskDialog_dateEnd_et);
            mDateEndSelectIv = queryView.findViewById(R.id.dconsignmentTaskDialog_dateEndSelect_iv);
            mDateBgnCEt = queryView.findViewById(R.id.consignmentTaskDialog_dateBgnC_et);
            mDateBgnCSelectIv = queryView.findViewById(R.id.dconsignmentTaskDialog_dateBgnCSelect_iv);
            mDateEndCEt = queryView.findViewById(R.id.dconsignmentTaskDialog_dateEndC_et);
            mDateEndCSelectIv = queryView.findViewById(R.id.dconsignmentTaskDialog_dateEndCSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.dconsignmentTaskDialog_search_btn);

            // Only the task-start range gets defaults; the two task-end fields stay empty until a
            // date is picked.
            mDateBgnEt.setText(DateUtil.getCurrentDateStr() + " 00:00");
            // TYPE_NULL keeps the soft keyboard from opening, so the text comes from these
            // defaults or from the picker rather than from typing.
            mDateBgnEt.setInputType(InputType.TYPE_NULL);
            mDateEndEt.setText(DateUtil.getCurrentDateStr() + " 23:59");
            mDateEndEt.setInputType(InputType.TYPE_NULL);
            mDateBgnCEt.setInputType(InputType.TYPE_NULL);
            mDateEndCEt.setInputType(InputType.TYPE_NULL);
        }

        initEvent();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        mDateBgnSelectIv.setOnClickListener((v)-> {
            DatePicketDialog.showChooseDialog(mContext, DateType.TYPE_YMDHM, mDateBgnEt);
        });
        mDateEndSelectIv.setOnClickListener((v)-> {
            DatePicketDialog.showChooseDialog(mContext, DateType.TYPE_YMDHM, mDateEndEt);
        });
        mDateBgnCSelectIv.setOnClickListener((v)-> {
            DatePicketDialog.showChooseDialog(mContext, DateType.TYPE_YMDHM, mDateBgnCEt);
        });
        mDateEndCSelectIv.setOnClickListener((v)-> {
            DatePicketDialog.showChooseDialog(mContext, DateType.TYPE_YMDHM, mDateEndCEt);
        });
        // isFastClick drops a second tap in quick succession. With no listener set, the tap is
        // ignored and the dialog stays open.
        mSearchBtn.setOnClickListener((v)-> {
            if(ViewUtil.isFastClick()){return;}
            if (onDismissListener != null) {
                // The dialog closes before the listener runs, and getQueryParam still reads the
                // fields, which keep their text after dismissal.
                dismiss();
                onDismissListener.onQueryClick(getQueryParam());
            }
        });
    }

    /**
     * Each minute-precision field is padded to seconds and milliseconds before conversion. Begin
     * bounds get ":00:000" and end bounds get ":59:999", so "<date> 00:00" becomes "<date>
     * 00:00:00:000" and "<date> 23:59" becomes "<date> 23:59:59:999", which covers the whole last
     * minute. Name and area pass through CommonUtil.judgmentTxtValue, and the module is always
     * "forkliftTask".
     */
    private ConsignmentTaskQueryParam getQueryParam() {
        ConsignmentTaskQueryParam queryParam = new ConsignmentTaskQueryParam();
        queryParam.setTaskStartTimeBegin(DateUtil.formatDateUnixFromString(mDateBgnEt.getText().toString() + ":00:000"));
        queryParam.setTaskStartTimeEnd(DateUtil.formatDateUnixFromString(mDateEndEt.getText().toString() + ":59:999"));
        queryParam.setTaskEndTimeBegin(DateUtil.formatDateUnixFromString(mDateBgnCEt.getText().toString() + ":00:000"));
        queryParam.setTaskEndTimeEnd(DateUtil.formatDateUnixFromString(mDateEndCEt.getText().toString() + ":59:999"));
        queryParam.setOpertorName(CommonUtil.judgmentTxtValue(mNameTv.getText().toString()));
        queryParam.setDepotNo(CommonUtil.judgmentTxtValue(mAreaTv.getText().toString()));
        queryParam.setModule("forkliftTask");
        return queryParam;
    }

    public interface OnQueryDialogDismissListener {
        void onQueryClick(ConsignmentTaskQueryParam queryParam);
    }

    public void onDestroy() {
        mActivity = null;
        mContext = null;
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setOnQueryDialogDismissListener(OnQueryDialogDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * The isShowing check makes a call on an already closed dialog do nothing.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The constructor's initView always creates the dialog, so this reads its state directly.
     */
    public boolean isShow() {
        return dialog.isShowing();
    }
}

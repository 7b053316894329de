/*
 * Builds a full-width query dialog pinned to the top of the screen for a task report, and converts
 * its two date ranges plus name and area text into a ConsignmentTaskQueryParam. Unlike a lazily
 * built dialog, the constructor inflates the layout, creates the dialog, binds widgets and
 * attaches listeners immediately. So show() only displays it, and getQueryParam can read the
 * widgets as soon as the object exists. The search button closes the dialog and then notifies the
 * registered listener.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.ConsignmentTaskQueryParam;
import com.prironor.view.form.utils.DensityUtils;

public class ReportQueryDialogTYRW implements IQueryDialog {

    private Context mContext;
    private BaseDialog dialog;
    /**
     * While null, pressing search neither closes the dialog nor notifies anyone.
     */
    private OnDismissListener onDismissListener;
    private View queryView;
    private EditText mDateBgnEt;//开始日期
    private ImageView mDateBgnSelectIv;
    private EditText mDateEndEt;//结束日期
    private ImageView mDateEndSelectIv;
    /**
     * Completion-date range; unlike the task-start dates, these boxes get no default text.
     */
    private EditText mDateBgnCEt;//完成开始日期
    private ImageView mDateBgnCSelectIv;
    private EditText mDateEndCEt;//完成结束日期
    private ImageView mDateEndCSelectIv;
    private EditText mNameTv;//名称编号
    private EditText mAreaTv;//名称区域
    private UserBean user;//用户
    private Button mSearchBtn;

    /**
     * Everything is built here, so the context must already be able to inflate views.
     */
    public ReportQueryDialogTYRW(Context context) {
        mContext = context;
        initView();
    }

    /**
     * Called only from the constructor, so the null checks always take the creation branch.
     */
    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_tyrw, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    //设置wy
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    //设置margin
                    .setMargin(0, 60, 0, 60)
                    //设置顶部显示
                    .setGravity(Gravity.TOP)
                    //设置填满宽
                    .setFillWidth(true)
                    //设置内容页
                    .setContentView(queryView)
                    .create();
            mNameTv = queryView.findViewById(R.id.reportDialogTYRW_name);
            mAreaTv = queryView.findViewById(R.id.reportDialogTYRW_area);
            // Reads the stored user through the application context from X.app() rather than
            // mContext.
            user = SharedPreferencesUser.getInstance().getUser(X.app());
            mDateBgnEt = queryView.findViewById(R.id.reportDialogTYRW_dateBgn_et);
            mDateBgnSelectIv = queryView.findViewById(R.id.reportDialogTYRW_dateBgnSelect_iv);
            mDateEndEt = queryView.findViewById(R.id.reportDialogTYRW_dateEnd_et);
            mDateEndSelectIv = queryView.findViewById(R.id.reportDialogTYRW_dateEndSelect_iv);
            mDateBgnCEt = queryView.findViewById(R.id.reportDialogTYRW_dateBgnC_et);
            mDateBgnCSelectIv = queryView.findViewById(R.id.reportDialogTYRW_dateBgnCSelect_iv);
            mDateEndCEt = queryView.findViewById(R.id.reportDialogTYRW_dateEndC_et);
            mDateEndCSelectIv = queryView.findViewById(R.id.reportDialogTYRW_dateEndCSelect_iv);

            mSearchBtn = queryView.findViewById(R.id.reportDialogTYRW_search_btn);
            // The task-start boxes default to the current date; TYPE_NULL on all four date boxes
            // keeps the soft keyboard away, so text is set only by the pickers.
            mDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mDateBgnEt.setInputType(InputType.TYPE_NULL);
            mDateEndEt.setText(DateUtil.getCurrentDateStr());
            mDateEndEt.setInputType(InputType.TYPE_NULL);

            mDateBgnCEt.setInputType(InputType.TYPE_NULL);
            mDateEndCEt.setInputType(InputType.TYPE_NULL);
        }
        // Sits outside the creation branch, but because initView runs once per instance, listeners
        // are still attached once.
        initEvent();
    }

    @Override
    public void show() {
        // After the constructor the dialog is always set, so this just shows it.
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {


        /**
         * 选择开始时间
         */
        mDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mDateBgnEt));

        /**
         * 选择结束时间
         */
        mDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mDateEndEt));

        /**
         * 选择完成开始时间
         */
        mDateBgnCSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mDateBgnCEt));

        /**
         * 选择完成结束时间
         */
        mDateEndCSelectIv.setOnClickListener(v-> DialogUtil.showDateDialog(mContext,mDateEndCEt));

        /**
         * 查询按钮
         */
        mSearchBtn.setOnClickListener(v -> {
            // Ignores taps that come too soon after the previous one.
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    /**
     * 获取查询参数
     */
    @Override
    public BaseQueryParam getQueryParam() {
        // Each call reads the widgets' current text into a new parameter object.
        ConsignmentTaskQueryParam param = new ConsignmentTaskQueryParam();
        // Start dates get a start-of-day time and end dates an end-of-day time, so a range whose
        // two dates match covers that whole day; both task-start boxes default to the current
        // date, giving a one-day range.
        param.setTaskStartTimeBegin(DateUtil.formatDateUnixFromString(mDateBgnEt.getText().toString() + " 00:00:00:000"));
        param.setTaskStartTimeEnd(DateUtil.formatDateUnixFromString(mDateEndEt.getText().toString() + " 23:59:59:999"));

        // The completion range is converted the same way, from whatever text the boxes hold,
        // including empty text.
        param.setTaskEndTimeBegin(DateUtil.formatDateUnixFromString(mDateBgnCEt.getText().toString() + " 00:00:00:000"));
        param.setTaskEndTimeEnd(DateUtil.formatDateUnixFromString(mDateEndCEt.getText().toString() + " 23:59:59:999"));

        // Name and area text pass through CommonUtil.judgmentTxtValue before being set.
        param.setOpertorName(CommonUtil.judgmentTxtValue(mNameTv.getText().toString()));
        param.setDepotNo(CommonUtil.judgmentTxtValue(mAreaTv.getText().toString()));
        // The module name is a fixed string for this report.
        param.setModule("forkliftTask");
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    /**
     * Only dismisses a dialog that exists and is visible.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

/*
 * Shows a full-width query dialog pinned to the top of the screen for a department quality-score
 * report, and turns its date range and department name into a QualityRewardParam. On the first
 * call, show() creates the dialog and binds the widgets; later calls redisplay the same instance,
 * so typed values persist. Typing a department name triggers a lookup on every change, and the
 * dates are picked through a date dialog. The search button closes the dialog before notifying the
 * registered listener.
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
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.QualityRewardParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

/**
 * 部门质量积分查询
 */
public class ReportQueryDialogWDZLJF implements IQueryDialog {

    private Context mContext;
    private BaseDialog dialog;
    /**
     * Left null, the search button has no effect.
     */
    private OnDismissListener onDismissListener;
    private View queryView;

    private EditText mOrderDateBgnEt;//开始日期
    private ImageView mOrderDateBgnSelectIv;
    private EditText mOrderDateEndEt;//结束日期
    private ImageView mOrderDateEndSelectIv;
    private NiceSpinner mCompanySpn;//公司类型
    private AutoCompleteTextView mDeptNameEt;//部门名称
    private Button mSearchBtn;

    public ReportQueryDialogWDZLJF(Context context) {
        mContext = context;
    }

    /**
     * 显示
     */
    @Override
    public void show() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_wdzljf, null);
        }
        // Widget binding and listener wiring happen only inside this one-time branch, so repeated
        // show() calls add no duplicate listeners.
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
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogWDZLJF_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogWDZLJF_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogWDZLJF_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogWDZLJF_orderDateEndSelect_iv);
            mDeptNameEt = queryView.findViewById(R.id.reportDialogWDZLJF_dept_et);

            mSearchBtn = queryView.findViewById(R.id.reportDialogWDZLJF_search_btn);
            // Dates default to the current date; TYPE_NULL prevents keyboard entry, so the text
            // comes only from the picker.
            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
            initEvent();
        }
        dialog.show();
    }

    private void initEvent() {
        /**
         * 部门名称获取数据
         */
        mDeptNameEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Fires a department lookup on every text change to feed this box.
                    AccessUtil.getDeptNameByQry(mContext,mDeptNameEt);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        /**
         * 选择开始开单时间
         */
        mOrderDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mOrderDateBgnEt));
        /**
         * 选择结束开单时间
         */
        mOrderDateEndSelectIv.setOnClickListener(v-> DialogUtil.showDateDialog(mContext,mOrderDateEndEt));

        /**
         * 查询按钮
         */
        mSearchBtn.setOnClickListener(v -> {
            // Discards a tap that comes too close to the previous one.
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (onDismissListener != null) {
                // Closes the dialog first, then hands control to the listener.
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
        // Relies on show() having bound the views, and reads the stored user on each call to fill
        // in the company id.
        QualityRewardParam param = new QualityRewardParam();
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(mContext);
        // The typed department name is resolved to an id through the cached department table.
        param.setDeptId(new DepartmentAccess(mContext).queryByDeptName(mDeptNameEt.getText().toString()).getDeptId());
        param.setCompanyId(userBean.getCompanyId());
        // The query type and the department-report flag are fixed for this dialog.
        param.setQueryType("dept");
        param.setIsDeptReport("1");
        // Appending start-of-day and end-of-day times includes both chosen days in full; at the
        // default, both boxes hold the current date and the range spans that whole day.
        param.setBeginTime(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        param.setEndTime(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    /**
     * Hides the dialog only when it exists and is showing.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

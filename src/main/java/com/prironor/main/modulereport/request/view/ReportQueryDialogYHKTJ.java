/*
 * Collects filters for a repayment report (paying department and a charge-date range) in a dialog
 * and packs them into a ReimbursemenStatisticsQueryParam. The constructor loads the stored user.
 * show builds the dialog once, prefills both dates with today and the name with the user's
 * department, then attaches listeners. The dates are set through date dialogs, and each edit to
 * the name runs a lookup. A search tap closes the dialog and calls the registered
 * OnDismissListener, and getQueryParam reads the fields when it is called.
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
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.ReimbursemenStatisticsQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

/**
 * 回款统计查询Dialog
 */
public class ReportQueryDialogYHKTJ implements IQueryDialog {

    private Context mContext;
    private View queryView;
    private BaseDialog dialog;
    private OnDismissListener onDismissListener;

    private AutoCompleteTextView mChargeDeptNameEt;
    private NiceSpinner mChargeDeptTypeSpn;
    private EditText mChargeDateBgnEt;
    private ImageView mChargeDateBgnSelectIv;
    private EditText mChargeDateEndEt;
    private ImageView mChargeDateEndSelectIv;
    private Button mSearchBtn;

    /**
     * Read once in the constructor and may be null. Changes to the stored user made later are not
     * seen by this dialog.
     */
    private UserBean userBean;

    public ReportQueryDialogYHKTJ(Context mContext) {
        this.mContext = mContext;
        userBean = SharedPreferencesUser.getInstance().getUser(X.app());
    }

    @Override
    public void show() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_yhktj, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mChargeDeptNameEt = queryView.findViewById(R.id.reportDialogYHKTJ_chargeDeptName_et);
            mChargeDeptTypeSpn = queryView.findViewById(R.id.reportDialogYHKTJ_chargeDeptType_spn);
            mChargeDateBgnEt = queryView.findViewById(R.id.reportDialogYHKTJ_chargeDateBgn_et);
            mChargeDateBgnSelectIv = queryView.findViewById(R.id.reportDialogYHKTJ_chargeDateBgnSelect_iv);
            mChargeDateEndEt = queryView.findViewById(R.id.reportDialogYHKTJ_chargeDateEnd_et);
            mChargeDateEndSelectIv = queryView.findViewById(R.id.reportDialogYHKTJ_chargeDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogYHKTJ_search_btn);

            // Both dates default to DateUtil's current-date string, so a search with the defaults
            // left unchanged covers today from 00:00:00:000 to 23:59:59:999.
            mChargeDateBgnEt.setText(DateUtil.getCurrentDateStr());
            // TYPE_NULL keeps the soft keyboard from opening, so the dates change only through the
            // date dialogs.
            mChargeDateBgnEt.setInputType(InputType.TYPE_NULL);
            mChargeDateEndEt.setText(DateUtil.getCurrentDateStr());
            mChargeDateEndEt.setInputType(InputType.TYPE_NULL);

            //判断用户信息是否已经获取
            if (userBean != null) {
                mChargeDeptNameEt.setText(userBean.getDeptName());
            }
            // Listeners are attached after the prefills, so setting the default department name
            // fires no TextWatcher lookup. Because this runs once, the watcher is added only once.
            initEvent();
        }
        dialog.show();
    }

    private void initEvent() {
        mChargeDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, passing the field to AccessUtil.getDeptNameByQry for the
                // department-name lookup.
                AccessUtil.getDeptNameByQry(mContext, mChargeDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mChargeDateBgnSelectIv.setOnClickListener(v-> {
            DialogUtil.showDateDialog(mContext, mChargeDateBgnEt);
        });
        mChargeDateEndSelectIv.setOnClickListener(v-> {
            DialogUtil.showDateDialog(mContext, mChargeDateEndEt);
        });

        mSearchBtn.setOnClickListener(v-> {
            // A tap flagged by ViewUtil.isFastClick is ignored.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Without a listener the tap does nothing and the dialog stays open. With one, the
            // dialog is closed before the listener runs.
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    /**
     * Builds a new parameter object from the current fields on each call. show must have bound the
     * views first.
     */
    @Override
    public BaseQueryParam getQueryParam() {
        final ReimbursemenStatisticsQueryParam queryParam = new ReimbursemenStatisticsQueryParam();
        // The name in the field, either the user's default or a typed one, is resolved through
        // DepartmentAccess, and its id is sent as the paid department.
        queryParam.setPaidDeptId(new DepartmentAccess(mContext).queryByDeptName(mChargeDeptNameEt.getText().toString()).getDeptId());
        // Start-of-day and end-of-day suffixes make the range whole days: begin and end both set
        // to day D span D 00:00:00:000 to D 23:59:59:999.
        queryParam.setChargeDateBen(DateUtil.formatDateUnixFromString(mChargeDateBgnEt.getText().toString() + " 00:00:00:000"));
        queryParam.setChargeDateEnd(DateUtil.formatDateUnixFromString(mChargeDateEndEt.getText().toString() + " 23:59:59:999"));
        // The module name comes from the permission entry with a fixed code.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.10").getName());
        return queryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Does nothing when the dialog was never built or is already hidden.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

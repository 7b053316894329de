/*
 * Builds a report query dialog for departure statistics and turns its inputs into a
 * TransferReportQueryParam. Nothing is inflated in the constructor: the first show() inflates the
 * layout, binds the views, defaults both departure dates to today, attaches the autocomplete and
 * date-picker listeners, and then shows the dialog. Later calls to show() reuse the same dialog,
 * so typed values persist between openings. The search button closes the dialog and calls the
 * registered OnDismissListener, after which getQueryParam() reads department ids, the departure
 * date range, and truck and driver text from the same views.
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
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.TransferReportQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

/**
 * @des：发车统计
 */
public class ReportQueryDialogFCTJ implements IQueryDialog {

    /**
     * Every view field stays null until the first show(), so no other method may run before it.
     */
    private View queryView;
    private EditText mDepartDateBgnEt;
    private EditText mDepartDateEndEt;
    private ImageView mDepartDateBgnSelectIv;
    private ImageView mDepartDateEndSelectIv;
    private NiceSpinner mArriveDeptTypeSpn;
    private NiceSpinner mDepartDeptTypeSpn;
    private Button mSearchBtn;
    private AutoCompleteTextView mDepartDeptNameEt;
    private AutoCompleteTextView mArriveDeptNameEt;
    private AutoCompleteTextView mTruckCodeEt;
    private AutoCompleteTextView mDriverNameEt;
    private EditText mDriverMobileEt;
    private OnDismissListener onDismissListener;
    private Context mContext;
    private BaseDialog dialog;

    /**
     * Only the context is stored. Inflation and view binding are deferred to show().
     */
    public ReportQueryDialogFCTJ(Context context) {
        this.mContext = context;
    }

    @Override
    public void show() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_fctj, null);
        }
        // Everything in this block runs once per instance, including initEvent(). Because of that,
        // listeners are never attached twice even when show() is called repeatedly.
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45f))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mDepartDeptNameEt = queryView.findViewById(R.id.reportDialogFCTJ_departDeptName_et);
            mDepartDeptTypeSpn = queryView.findViewById(R.id.reportDialogFCTJ_departDeptType_spn);

            mArriveDeptNameEt = queryView.findViewById(R.id.reportDialogFCTJ_arriveDeptName_et);
            mArriveDeptTypeSpn = queryView.findViewById(R.id.reportDialogFCTJ_arriveDeptType_spn);

            mDepartDateBgnEt = queryView.findViewById(R.id.reportDialogFCTJ_departDateBgn_et);
            mDepartDateBgnSelectIv = queryView.findViewById(R.id.reportDialogFCTJ_departDateBgnSelect_iv);

            mDepartDateEndEt = queryView.findViewById(R.id.reportDialogFCTJ_departDateEnd_et);
            mDepartDateEndSelectIv = queryView.findViewById(R.id.reportDialogFCTJ_departDateEndSelect_iv);

            mTruckCodeEt = queryView.findViewById(R.id.reportDialogFCTJ_truckCode_et);

            mDriverNameEt = queryView.findViewById(R.id.reportDialogFCTJ_driverName_et);
            mDriverMobileEt = queryView.findViewById(R.id.reportDialogFCTJ_driverMobile_et);

            mSearchBtn = queryView.findViewById(R.id.reportDialogFCTJ_search_btn);

            // Both departure dates default to today. TYPE_NULL leaves the date picker icons as the
            // only way to change them.
            mDepartDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mDepartDateBgnEt.setInputType(InputType.TYPE_NULL);

            mDepartDateEndEt.setText(DateUtil.getCurrentDateStr());
            mDepartDateEndEt.setInputType(InputType.TYPE_NULL);

            initEvent();
        }
        // This is reached on every call, so reopening shows the existing dialog with the values it
        // already holds.
        dialog.show();
    }

    private void initEvent() {
        mDepartDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change starts a department name lookup that feeds this field's
                // suggestions.
                AccessUtil.getDeptNameByQry(mContext, mDepartDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mArriveDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(mContext, mArriveDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mDepartDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mDepartDateBgnEt));
        mDepartDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mDepartDateEndEt));
        // The truck code and driver name fields get the same per-keystroke suggestion lookup, each
        // through its own AccessUtil query. The driver mobile field gets none.
        mTruckCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getTruckCodeByQry(mContext, mTruckCodeEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mDriverNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDriverNameByQry(mContext, mDriverNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Fast repeat taps are ignored. Without a registered listener the dialog stays open.
        // Otherwise the dialog closes before the listener is called.
        mSearchBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        TransferReportQueryParam queryParam = new TransferReportQueryParam();
        DepartmentAccess access = new DepartmentAccess(mContext);
        // The departure and arrival department names are both resolved to ids through the same
        // DepartmentAccess instance.
        queryParam.setLoadPlaceId(access.queryByDeptName(mDepartDeptNameEt.getText().toString()).getDeptId());
        queryParam.setDiscPlaceId(access.queryByDeptName(mArriveDeptNameEt.getText().toString()).getDeptId());
        // setTransTimeBen and setTransportTimeBgn receive the same start-of-day timestamp. Only
        // the end bound is taken from the second date field, at its last millisecond.
        queryParam.setTransTimeBen(DateUtil.formatDateUnixFromString(mDepartDateBgnEt.getText().toString() + " 00:00:00:000"));
        queryParam.setTransportTimeBgn(DateUtil.formatDateUnixFromString(mDepartDateBgnEt.getText().toString() + " 00:00:00:000"));
        queryParam.setTransportTimeEnd(DateUtil.formatDateUnixFromString(mDepartDateEndEt.getText().toString() + " 23:59:59:999"));
        // Truck code, driver name and mobile pass through as raw text; an empty field sends an
        // empty string.
        queryParam.setTruckCode(mTruckCodeEt.getText().toString());
        queryParam.setDriverName1(mDriverNameEt.getText().toString());
        queryParam.setDriverMobile1(mDriverMobileEt.getText().toString());
        // Module is the name of the permission stored under the code "Z.02.15".
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.15").getName());
        return queryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismiss) {
        this.onDismissListener = onDismiss;

    }

    /**
     * This does nothing unless the dialog exists and is showing, so calling it twice is harmless.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

/*
 * Shows a filter dialog pinned to the top of the screen, with bill and disc department names and
 * types, an order type and two date ranges, and maps the inputs into a DiscStockReportQueryParam.
 * show() inflates and builds everything once, binds the views and attaches listeners in
 * initEvent(), then reuses the same dialog on later calls. The search button closes the dialog and
 * notifies the OnDismissListener. getQueryParam() then reads the still-bound views, looks up
 * department ids by name and maps spinner labels to codes, so it depends on show() having run
 * first.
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
import com.prironor.main.modulebase.entity.dicts.DeptType;
import com.prironor.main.modulebase.entity.dicts.OrderType;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DiscStockReportQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogDHKC implements IQueryDialog {

    /**
     * Null until the first show(); that null check also gates view binding and listener setup.
     */
    private BaseDialog dialog;
    private View queryView;
    private Context mContext;

    private NiceSpinner mBillDeptTypeSpn;
    private AutoCompleteTextView mBillDeptNameEt;
    private NiceSpinner mDiscDeptTypeSpn;
    private AutoCompleteTextView mDiscDeptNameEt;
    private NiceSpinner mOrderTypeSpn;
    private EditText mOrderDateBgnEt;
    private ImageView mOrderDateBgnSelectIv;
    private EditText mOrderDateEndEt;
    private ImageView mOrderDateEndSelectIv;
    /**
     * Arrival date range: these two fields are prefilled with the current date, and their text is
     * what getQueryParam() turns into the arrival times.
     */
    private EditText marriveTimeBgnEt;
    private ImageView marriveTimeBgnSelectIv;
    private EditText marriveTimeEndEt;
    private ImageView marriveTimeEndSelectIv;
    private Button mSearchBtn;

    /**
     * Only stores the context; the layout is not inflated until show().
     */
    public ReportQueryDialogDHKC(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void show() {
        // Inflated once, so input entered earlier is still there the next time the dialog opens.
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_dhkc, null);
        }
        if (dialog == null) {
            // 45 dp converted to pixels is passed to setWy; the dialog is placed at the top, fills
            // the width and keeps margins of 60 above and below.
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45 ))
                    .setMargin(0,60,0,60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            // Binding and initEvent() run only inside the dialog-creation branch, so repeated
            // show() calls do not stack listeners.
            mBillDeptNameEt = queryView.findViewById(R.id.reportDialogDHKC_billDeptName_et);
            mBillDeptTypeSpn = queryView.findViewById(R.id.reportDialogDHKC_billDeptType_spn);
            mDiscDeptNameEt = queryView.findViewById(R.id.reportDialogDHKC_discDeptName_et);
            mDiscDeptTypeSpn = queryView.findViewById(R.id.reportDialogDHKC_discDeptType_spn);
            mOrderTypeSpn = queryView.findViewById(R.id.reportDialogDHKC_orderType_spn);
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogDHKC_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogDHKC_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogDHKC_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogDHKC_orderDateEndSelect_iv);
            marriveTimeBgnEt = queryView.findViewById(R.id.reportDialogDHKC_arriveTimeBgn_et);
            marriveTimeBgnSelectIv = queryView.findViewById(R.id.reportDialogDHKC_arriveTimeBgnSelect_iv);
            marriveTimeEndEt = queryView.findViewById(R.id.reportDialogDHKC_arriveTimeEnd_et);
            marriveTimeEndSelectIv = queryView.findViewById(R.id.reportDialogDHKC_arriveTimeEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogDHKC_search_btn);

            // Only the arrival range starts at today; all four date fields get TYPE_NULL so the
            // soft keyboard cannot edit them and the picker sets them.
            marriveTimeBgnEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            marriveTimeEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
            marriveTimeBgnEt.setInputType(InputType.TYPE_NULL);
            marriveTimeEndEt.setInputType(InputType.TYPE_NULL);
            initEvent();
        }
        dialog.show();
    }

    private void initEvent() {
        mBillDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every text change of the bill department field, including programmatic
                // ones.
                AccessUtil.getDeptNameByQry(mContext, mBillDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mDiscDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same lookup for the disc department field, fired per text change.
                AccessUtil.getDeptNameByQry(mContext, mDiscDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each select icon opens a date picker that writes into its paired EditText.
        mOrderDateBgnSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mOrderDateBgnEt));

        mOrderDateEndSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mOrderDateEndEt));

        marriveTimeBgnSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, marriveTimeBgnEt));

        marriveTimeEndSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, marriveTimeEndEt));

        mSearchBtn.setOnClickListener(v -> {
            // Taps reported by isFastClick as too quick are dropped, so one search does not close
            // and notify twice.
            if (ViewUtil.isFastClick()) {
                return ;
            }
            // Without a listener the click does nothing at all; otherwise the dialog closes first
            // and the listener runs afterwards.
            if (onDismissListener != null) {
                ReportQueryDialogDHKC.this.dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        // A new parameter object is built on each call, read from the current view contents.
        DiscStockReportQueryParam queryParam = new DiscStockReportQueryParam();
        // One DepartmentAccess serves both name lookups in this call.
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        // The typed text is looked up as a department name and the id of the returned record is
        // used.
        queryParam.setBillDeptId(departmentAccess.queryByDeptName(mBillDeptNameEt.getText().toString()).getDeptId());
        // The selected spinner label is passed to DeptType to get a type code; the disc side below
        // does the same with its own spinner.
        queryParam.setBillDeptType(DeptType.getDeptTypeCode(String.valueOf(mBillDeptTypeSpn.getSelectedItem())));
        queryParam.setDiscDeptId(departmentAccess.queryByDeptName(mDiscDeptNameEt.getText().toString()).getDeptId());
        queryParam.setDiscDeptType(DeptType.getDeptTypeCode(String.valueOf(mDiscDeptTypeSpn.getSelectedItem())));
        // Order type is mapped the same way, from the spinner label to a code via OrderType.
        queryParam.setOrderType(OrderType.getOrderTypeCode(String.valueOf(mOrderTypeSpn.getSelectedItem())));
        // Suffixes cover whole days: begin and end both set to day D give D 00:00:00:000 through D
        // 23:59:59:999 before conversion by DateUtil.
        queryParam.setStartArriveTime(DateUtil.formatDateUnixFromString(marriveTimeBgnEt.getText().toString() + " 00:00:00:000"));
        queryParam.setEndArriveTime(DateUtil.formatDateUnixFromString(marriveTimeEndEt.getText().toString() + " 23:59:59:999"));
        // The module is the name of the permission with code "Z.02.04", fetched on every call.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.04").getName());
        return queryParam;
    }

    /**
     * Set by the host through setOnDismissListener; null before that.
     */
    private OnDismissListener onDismissListener;

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Skips the call when the dialog was never built or is not showing.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

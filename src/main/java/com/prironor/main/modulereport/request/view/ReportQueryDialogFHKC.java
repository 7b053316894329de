/*
 * Shows a filter form for a stock report and packs the form's current values into a
 * BillStockReportQueryParam. On its first call, show() inflates the layout and creates the dialog.
 * It also finds each widget, sets both dates to today and attaches listeners through initEvent();
 * later calls reshow the same dialog, so entered values are kept. Pressing search closes the
 * dialog and notifies the OnDismissListener. getQueryParam() reads straight from the widget
 * fields, which are assigned only inside show(), so show() must have run at least once before it
 * is called.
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
import com.prironor.main.modulebase.entity.dicts.AmountFreightType;
import com.prironor.main.modulebase.entity.dicts.DeptType;
import com.prironor.main.modulebase.entity.dicts.OrderType;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.BillStockReportQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogFHKC implements IQueryDialog {

    private Context mContext;
    /**
     * Created on the first show() call and reused afterwards; null until then.
     */
    private BaseDialog dialog;
    /**
     * Supplied by the host through setOnDismissListener; the search button closes the dialog only
     * when this is non-null.
     */
    private OnDismissListener onDismissListener;

    private AutoCompleteTextView mBillDeptNameEt;       //下单网点
    private NiceSpinner mBillDeptTypeSpn;   //下单网点类型
    private AutoCompleteTextView mDiscDeptNameEt;       //受理网点
    private NiceSpinner mDiscDeptTypeSpn;   //受理网点类型
    private EditText mContractNoEt;         //合同号
    private NiceSpinner mAmountFreightPtSpn;//付款方式
    private NiceSpinner mOrderTypeSpn;      //货物类型
    private EditText mOrderDateBgnEt;       //开单日期
    /**
     * Tapping this icon opens a date picker that writes into mOrderDateBgnEt; the end icon does
     * the same for mOrderDateEndEt.
     */
    private ImageView mOrderDateBgnSelectIv;
    private EditText mOrderDateEndEt;
    private ImageView mOrderDateEndSelectIv;
    private Button mSearchBtn;

    /**
     * Inflated layout holding every widget; kept so repeated show() calls reuse the same views and
     * their contents.
     */
    private View queryView;

    public ReportQueryDialogFHKC(Context context){
        this.mContext = context;
    }
    @Override
    public void show() {
        // Inflation and dialog creation are both guarded, so showing the form again neither
        // rebuilds it nor clears what the user entered.
        if (queryView == null)
            queryView = View.inflate(mContext, R.layout.report_query_dialog_fhkc, null);

        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mBillDeptNameEt = queryView.findViewById(R.id.reportDialogFHKC_billDeptName_et);
            mBillDeptTypeSpn = queryView.findViewById(R.id.reportDialogFHKC_billDeptType_spn);
            mDiscDeptNameEt = queryView.findViewById(R.id.reportDialogFHKC_discDeptName_et);
            mDiscDeptTypeSpn = queryView.findViewById(R.id.reportDialogFHKC_discDeptType_spn);
            mContractNoEt = queryView.findViewById(R.id.reportDialogFHKC_contractNo_et);
            mAmountFreightPtSpn = queryView.findViewById(R.id.reportDialogFHKC_amountFreightPt_spn);
            mOrderTypeSpn = queryView.findViewById(R.id.reportDialogFHKC_orderType_spn);
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogFHKC_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogFHKC_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogFHKC_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogFHKC_orderDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogFHKC_search_btn);

            // Both dates start at today, and TYPE_NULL keeps the soft keyboard from editing them,
            // leaving the picker icons as the way to change them.
            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
            // Runs inside the null check, so each listener is attached exactly once even if show()
            // is called many times.
            initEvent();
        }
        dialog.show();
    }

    private void initEvent(){
        mBillDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit of the bill department name re-runs AccessUtil.getDeptNameByQry,
                // which is handed the widget itself rather than the typed text.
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
                AccessUtil.getDeptNameByQry(mContext, mDiscDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mOrderDateBgnSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mOrderDateBgnEt));
        mOrderDateEndSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mOrderDateEndEt));
        mSearchBtn.setOnClickListener(view -> {
            // Taps that ViewUtil.isFastClick flags as too quick are dropped, so a double tap
            // cannot notify the listener twice.
            if (ViewUtil.isFastClick()) return;
            // Without a listener the button does nothing; with one, the dialog is closed first and
            // the listener is notified afterwards.
            if (onDismissListener != null){
                dismiss();
                onDismissListener.dismiss();
            }
        });


    }

    @Override
    public BaseQueryParam getQueryParam() {
        BillStockReportQueryParam queryParam = new BillStockReportQueryParam();
        DepartmentAccess access = new DepartmentAccess(mContext);
        // Typed department names are turned into ids by looking them up by name through
        // DepartmentAccess.
        queryParam.setBillDeptId(access.queryByDeptName(mBillDeptNameEt.getText().toString()).getDeptId());
        queryParam.setBillDeptType(DeptType.getDeptTypeCode(String.valueOf(mBillDeptTypeSpn.getSelectedItem())));
        queryParam.setDiscDeptId(access.queryByDeptName(mDiscDeptNameEt.getText().toString()).getDeptId());
        queryParam.setDiscDeptType(DeptType.getDeptTypeCode(String.valueOf(mDiscDeptTypeSpn.getSelectedItem())));
        // Appending the first and last time of day makes the range cover both chosen days in full;
        // with today in both fields, the range runs from today's first millisecond to its last.
        queryParam.setStartOrderDate(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        queryParam.setEndOrderDate(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        queryParam.setContractNo(mContractNoEt.getText().toString());
        // Spinner selections are display labels, and each dictionary turns its label back into the
        // code the query needs.
        queryParam.setAmountFreightPt(AmountFreightType.getAmountFreightTypeCode(String.valueOf(mAmountFreightPtSpn.getSelectedItem())));
        queryParam.setOrderType(OrderType.getOrderTypeCode(String.valueOf(mOrderTypeSpn.getSelectedItem())));
        // The module sent with the query is the name of the permission stored under a fixed code.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.03").getName());
        return queryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissLis) {
        this.onDismissListener = onDismissLis;
    }

    private void dismiss() {
        // Closes only a dialog that exists and is showing, so an early or repeated call has no
        // effect.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

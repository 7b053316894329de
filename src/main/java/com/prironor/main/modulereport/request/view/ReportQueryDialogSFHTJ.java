/*
 * Shows a top-anchored query dialog with billing and receiving department filters and an order
 * date range, and turns the chosen values into a DiscOrderGroupQueryParam. show() inflates the
 * layout and builds the dialog once, and binds widgets and wires listeners only on that first
 * call, so later calls redisplay the same widgets with their previous input. The search button
 * closes the dialog and then notifies the OnDismissListener. getQueryParam() reads the current
 * widget values, so it needs show() to have run at least once.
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
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DiscOrderGroupQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogSFHTJ implements IQueryDialog {

    private Context mContext;
    /**
     * Created lazily on the first show() and reused afterwards; dismiss() checks it for null.
     */
    private BaseDialog dialog;
    private View queryView;
    /**
     * Stays null until setOnDismissListener is called; while it is null the search button does
     * nothing.
     */
    private OnDismissListener onDismissListener;
    
    private AutoCompleteTextView mBillDeptNameEt;
    private NiceSpinner mBillDeptTypeSpn;
    private AutoCompleteTextView mDiscDeptNameEt;
    private NiceSpinner mDiscDeptTypeSpn;
    private EditText mOrderDateBgnEt;
    private ImageView mOrderDateBgnSelectIv;
    private EditText mOrderDateEndEt;
    private ImageView mOrderDateEndSelectIv;
    private Button mSearchBtn;

    public ReportQueryDialogSFHTJ(Context context) {
        this.mContext = context;
    }

    @Override
    public void show() {
        // Inflating once keeps the same view, and its entered values, across repeated show()
        // calls.
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_sfhtj, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext).setWy(DensityUtils.dp2px(mContext, 45.0F))
                    .setMargin(0, 60, 0, 60).setGravity(Gravity.TOP).setFillWidth(true)
                    .setContentView(queryView).create();
            // Binding widgets and calling initEvent() only in this first-time branch keeps
            // listeners from being added again on later show() calls.
            mBillDeptNameEt = (AutoCompleteTextView) queryView.findViewById(R.id.reportDialogSFHTJ_billDeptName_et);
            mBillDeptTypeSpn = (NiceSpinner) queryView.findViewById(R.id.reportDialogSFHTJ_billDeptType_spn);
            mDiscDeptNameEt = (AutoCompleteTextView) queryView.findViewById(R.id.reportDialogSFHTJ_discDeptName_et);
            mDiscDeptTypeSpn = (NiceSpinner) queryView.findViewById(R.id.reportDialogSFHTJ_discDeptType_spn);
            mOrderDateBgnEt = (EditText) queryView.findViewById(R.id.reportDialogSFHTJ_orderDateBgn_et);
            mOrderDateBgnSelectIv = (ImageView) queryView.findViewById(R.id.reportDialogSFHTJ_orderDateBgnSelect_iv);
            mOrderDateEndEt = (EditText) queryView.findViewById(R.id.reportDialogSFHTJ_orderDateEnd_et);
            mOrderDateEndSelectIv = (ImageView) queryView.findViewById(R.id.reportDialogSFHTJ_orderDateEndSelect_iv);
            mSearchBtn = (Button) queryView.findViewById(R.id.reportDialogSFHTJ_search_btn);

            // Both date fields start at the current date. TYPE_NULL keeps the soft keyboard from
            // opening on them, so their values are meant to come from the picker icons.
            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
            initEvent();
        }
        dialog.show();
    }

    private void initEvent() {
        // Each keystroke in either department field calls AccessUtil.getDeptNameByQry with that
        // same field; getQueryParam later resolves the entered name through
        // DepartmentAccess.queryByDeptName.
        mBillDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        // Each icon passes its own date field to DialogUtil.showDateDialog, so begin and end are
        // picked separately.
        mOrderDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mOrderDateBgnEt));
        mOrderDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mOrderDateEndEt));
        mSearchBtn.setOnClickListener(v -> {
            // Returns early when ViewUtil.isFastClick() reports true, so a rapid repeat tap does
            // not notify the listener twice.
            if (ViewUtil.isFastClick()) return;
            if (onDismissListener != null) {
                // The dialog closes before the listener is told, so the listener runs with the
                // dialog already gone.
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        DiscOrderGroupQueryParam discOrderGroupQueryParam = new DiscOrderGroupQueryParam();
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        // Department ids come from looking up the exact text typed in each name field. Department
        // type codes come from the selected spinner item, turned into text and mapped by
        // DeptType.getDeptTypeCode.
        discOrderGroupQueryParam.setBillDeptId(departmentAccess.queryByDeptName(mBillDeptNameEt.getText().toString()).getDeptId());
        discOrderGroupQueryParam.setBillDeptType(DeptType.getDeptTypeCode(String.valueOf(mBillDeptTypeSpn.getSelectedItem())));
        discOrderGroupQueryParam.setDiscDeptId(departmentAccess.queryByDeptName(mDiscDeptNameEt.getText().toString()).getDeptId());
        discOrderGroupQueryParam.setDiscDeptType(DeptType.getDeptTypeCode(String.valueOf(mDiscDeptTypeSpn.getSelectedItem())));
        // A fixed time is appended to each chosen date, so the begin value is the first
        // millisecond of its day and the end value the last. Equal dates therefore cover one whole
        // day.
        discOrderGroupQueryParam.setBeginDate(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        discOrderGroupQueryParam.setEndDate(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        // The module field is the name of the permission record with code "Z.02.09".
        discOrderGroupQueryParam.setModule(permissionAccess.getPermissionByCode("Z.02.09").getName());
        return discOrderGroupQueryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * The guard makes this a no-op before the dialog is created or while it is not showing.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}

/*
 * Shows a top-aligned query dialog for a billing department, a salesperson and a date range, and
 * turns those inputs into an OrderSalesQueryParam. On the first call, show() inflates the layout,
 * builds the dialog, binds the views and wires their listeners. Later calls only reshow the same
 * dialog, so earlier input is still there. Pressing search closes the dialog and then notifies the
 * registered listener, which can then pull the values through getQueryParam(). getQueryParam()
 * reads the bound views, so show() must have run at least once before it is called.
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
import com.prironor.main.modulereport.entity.param.OrderSalesQueryParam;
import com.prironor.view.form.utils.DensityUtils;

public class ReportQueryDialogYWYYJTJ implements IQueryDialog {

    private Context mContext;
    private AutoCompleteTextView mBillDeptNameEt;   // 开单部门
    private EditText mOrderSalesEt;                 // 业务员
    private EditText mOrderDateBgnEt;               // 开始日期
    private ImageView mOrderDateBgnSelectIv;        // 选择开始日期
    private EditText mOrderDateEndEt;               // 结束日期
    private ImageView mOrderDateEndSelectIv;        // 选择结束日期
    private Button mSearchBtn;                      // 查询

    /**
     * Built lazily on the first show() and reused afterwards, so the entered values survive
     * between showings.
     */
    private BaseDialog dialog;
    private View queryView;

    /**
     * Set by the caller; while it is null, the search button does nothing and the dialog stays
     * open.
     */
    private OnDismissListener onDismissListener;

    public ReportQueryDialogYWYYJTJ(Context context) {
        this.mContext = context;
    }

    @Override
    public void show() {
        if (queryView == null)
            queryView = View.inflate(mContext, R.layout.report_query_dialog_ywyyjtj, null);
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mOrderSalesEt = queryView.findViewById(R.id.reportDialogYWYYJTJ_orderSales_et);    // 业务员
            mBillDeptNameEt = queryView.findViewById(R.id.reportDialogYWYYJTJ_billDeptName_et);// 开单部门
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogYWYYJTJ_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogYWYYJTJ_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogYWYYJTJ_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogYWYYJTJ_orderDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogYWYYJTJ_search_btn);
            // Both dates start as today; TYPE_NULL stops the soft keyboard from editing the text,
            // so the date can only change through the picker icons.
            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
            // Called only inside the creation branch; calling it on every show would add another
            // text watcher to the department field each time.
            initEvent();
        }
        dialog.show();
    }

    private void initEvent() {
        mBillDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every change to the department text, handing the field itself to
                // AccessUtil.getDeptNameByQry so it can work from the current contents.
                AccessUtil.getDeptNameByQry(mContext, mBillDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // 开始日期
        mOrderDateBgnSelectIv.setOnClickListener(view -> {
            DialogUtil.showDateDialog(mContext, mOrderDateBgnEt);
        });
        // 结束日期
        mOrderDateEndSelectIv.setOnClickListener(view -> {
            DialogUtil.showDateDialog(mContext, mOrderDateEndEt);
        });
        // 查询
        mSearchBtn.setOnClickListener(view -> {
            // Ignores repeated taps inside the ViewUtil fast-click window, so one press triggers
            // one query.
            if (ViewUtil.isFastClick())
                return;
            if (onDismissListener != null) {
                // The dialog closes before the listener runs; the views keep their text, so
                // getQueryParam() still sees the entered values.
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    /**
     * Skips dismissal when the dialog was never built or is already hidden.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public BaseQueryParam getQueryParam() {
        OrderSalesQueryParam param = new OrderSalesQueryParam();
        DepartmentAccess access = new DepartmentAccess(mContext);
        // The salesperson text is passed exactly as typed, including an empty string.
        param.setOrderSales(mOrderSalesEt.getText().toString());    // 业务员
        // The department id comes from looking up the typed name through DepartmentAccess, not
        // from a stored selection.
        param.setBillDeptId(access.queryByDeptName(mBillDeptNameEt.getText().toString()).getDeptId());  // 开单部门
        // Appending a time of day widens each picked date to cover the whole day. With the same
        // day D at both ends, the range runs from D 00:00:00:000 to D 23:59:59:999, so every order
        // from that day falls inside it.
        param.setStartOrderDate(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        param.setEndOrderDate(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        PermissionAccess pAccess = new PermissionAccess(mContext);
        // The module field carries the name of the permission registered under this fixed code.
        param.setModule(pAccess.getPermissionByCode("Z.02.19").getName());
        return param;
    }
}

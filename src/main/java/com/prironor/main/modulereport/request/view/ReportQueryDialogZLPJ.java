/*
 * Shows a top-aligned query dialog for billing and destination departments, their department types
 * and a billing date range, and builds a RetentionOrderQueryParam. show() inflates the layout,
 * binds the views and attaches listeners only on the first call; later calls reshow the same
 * dialog with its previous input. Both department name fields react to typing through AccessUtil.
 * The type spinners are mapped to codes through DeptType, and the dates become whole-day
 * timestamps. Search closes the dialog first and then informs the registered listener, which can
 * then read getQueryParam().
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
import com.prironor.main.modulereport.entity.param.RetentionOrderQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogZLPJ implements IQueryDialog {

    private Context mContext;
    private AutoCompleteTextView mBillDeptNameEt;   // 开单部门
    /**
     * Its selected text is turned into a type code in getQueryParam().
     */
    private NiceSpinner mBillDeptTypeSpn;           // 开单部门类型
    private AutoCompleteTextView mDiscDeptNameEt;   // 到达部门
    /**
     * Like the billing type spinner, its selected text is mapped to a code when the param is
     * built.
     */
    private NiceSpinner mDiscDeptTypeSpn;           // 到达部门类型
    private EditText mOrderDateBgnEt;               // 开单开始时间
    private ImageView mOrderDateBgnSelectIv;        // 选择开单开始时间
    private EditText mOrderDateEndEt;               // 开单结束时间
    private ImageView mOrderDateEndSelectIv;        // 选择开单结束时间
    private Button mSearchBtn;                      // 查询

    /**
     * Created on the first show() and kept, so reopening shows the earlier input.
     */
    private BaseDialog dialog;
    private View queryView;

    private OnDismissListener onDismissListener;

    public ReportQueryDialogZLPJ(Context context) {
        this.mContext = context;
    }

    @Override
    public void show() {
        if (queryView == null)
            queryView = View.inflate(mContext, R.layout.report_query_dialog_zlpj, null);
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mBillDeptNameEt = queryView.findViewById(R.id.reportDialogZLPJ_billDeptName_et);    // 开单部门
            mBillDeptTypeSpn = queryView.findViewById(R.id.reportDialogZLPJ_billDeptType_spn);  // 开单部门类型
            mDiscDeptNameEt = queryView.findViewById(R.id.reportDialogZLPJ_discDeptName_et);    // 到达部门名称
            mDiscDeptTypeSpn = queryView.findViewById(R.id.reportDialogZLPJ_discDeptType_spn);  // 到达部门类型
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogZLPJ_orderDateBgn_et);    // 开单开始时间
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogZLPJ_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogZLPJ_orderDateEnd_et);    // 开单结束时间
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogZLPJ_orderDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogZLPJ_search_btn);              // 查询
            // Both dates start as today; TYPE_NULL keeps the keyboard out, so the date can only
            // change through the picker icons.
            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
            // Called only inside the creation branch, so each field gets a single text watcher.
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
                // Runs on every change to the billing department text, handing the field to
                // AccessUtil.getDeptNameByQry.
                AccessUtil.getDeptNameByQry(mContext, mBillDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mDiscDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The destination field gets its own watcher, so each field is handled on its own
                // text.
                AccessUtil.getDeptNameByQry(mContext, mDiscDeptNameEt);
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
            // Ignores taps that come too quickly after the previous one, so one press triggers one
            // query.
            if (ViewUtil.isFastClick())
                return;
            if (onDismissListener != null) {
                // Closing before notifying means the listener runs with the dialog hidden, while
                // the views still hold their values.
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        RetentionOrderQueryParam param = new RetentionOrderQueryParam();
        DepartmentAccess access = new DepartmentAccess(mContext);
        // Both department ids are looked up before any check, each wrapped in a one-element array,
        // even when a name field is empty.
        String[] billDeptIds = new String[]{
                access.queryByDeptName(mBillDeptNameEt.getText().toString()).getDeptId()
        };
        String[] discDeptIds = new String[]{
                access.queryByDeptName(mDiscDeptNameEt.getText().toString()).getDeptId()
        };
        // The id arrays are set only when the matching name field has text; with an empty field,
        // that department filter stays unset on the param.
        if (mBillDeptNameEt.getText().toString().length() > 0)
            param.setBillDeptIds(billDeptIds);
        // Each spinner's displayed text is mapped to its department type code; this happens
        // whether or not the name fields are filled.
        param.setBillDeptType(DeptType.getDeptTypeCode(String.valueOf(mBillDeptTypeSpn.getSelectedItem())));
        if (mDiscDeptNameEt.getText().toString().length() > 0)
            param.setDiscDeptIds(discDeptIds);
        param.setDiscDeptType(DeptType.getDeptTypeCode(String.valueOf(mDiscDeptTypeSpn.getSelectedItem())));
        // Picking day D for both ends gives a range from D 00:00:00:000 to D 23:59:59:999, so the
        // whole day is included.
        param.setBeginTime(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        param.setEndTime(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        // 模块名称
        PermissionAccess pAccess = new PermissionAccess(mContext);
        // The module name is taken from the permission registered under this fixed code.
        param.setModule(pAccess.getPermissionByCode("Z.02.08").getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Skips dismissal when the dialog was never built or is already hidden.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}

/*
 * Shows a top-aligned query dialog with a single department field and builds a
 * VoyageInLoadQueryParam from it. One class serves more than one report: the module code given to
 * the constructor picks the module name and the summary type. show() creates the view, the dialog
 * and the listeners on the first call and only reshows them after that. Search closes the dialog
 * and then tells the registered listener.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.VoyageInLoadQueryParam;
import com.prironor.view.form.utils.DensityUtils;

public class ReportQueryDialogYZXCTJ implements IQueryDialog{

    private Context mContext;
    /**
     * Must not be null, because getQueryParam() calls equals on it.
     */
    private String mCode;                           // 模块编码
    private AutoCompleteTextView mDeptNameEt;       // 部门
    private Button mSearchBtn;                      // 查询

    private BaseDialog dialog;
    private View queryView;

    private OnDismissListener onDismissListener;

    public ReportQueryDialogYZXCTJ(Context context, String code) {
        this.mContext = context;
        this.mCode = code;
    }

    @Override
    public void show() {
        if (queryView == null)
            queryView = View.inflate(mContext, R.layout.report_query_dialog_yzxctj, null);
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mDeptNameEt = queryView.findViewById(R.id.reportDialogYZXCTI_deptName_et);
            mSearchBtn = queryView.findViewById(R.id.reportDialogYZXCTI_search_btn);
            // Kept inside the creation branch so the text watcher and the click listener are added
            // only once.
            initEvent();
        }
        dialog.show();
    }

    private void initEvent() {
        mDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every change to the department text, letting AccessUtil work from the
                // field's current contents.
                AccessUtil.getDeptNameByQry(mContext, mDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // 查询
        mSearchBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick())
                return;
            // Without a listener the tap does nothing and the dialog stays open; with one, the
            // dialog closes before the listener is told.
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        VoyageInLoadQueryParam param = new VoyageInLoadQueryParam();
        DepartmentAccess access = new DepartmentAccess(mContext);       // 部门
        // The department id is resolved by looking up the typed name.
        param.setDeptIds(access.queryByDeptName(
                mDeptNameEt.getText().toString()).getDeptId());
        PermissionAccess pAccess = new PermissionAccess(mContext);      // 权限
        // Both module and moduleCode are filled with the permission's name looked up by mCode. The
        // sum type below follows the code: Z.02.25 gives "0", Z.02.26 gives "1", and any other
        // code gives an empty string.
        param.setModule(pAccess.getPermissionByCode(mCode).getName());  // 功能
        param.setModuleCode(pAccess.getPermissionByCode(mCode).getName());
        // 汇总类型取决于模块编码
        param.setSumType(mCode.equals("Z.02.25") ?
                "0" : mCode.equals("Z.02.26") ?
                "1" : "");
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss() {
        // Skips dismissal when the dialog was never built or is already hidden.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}

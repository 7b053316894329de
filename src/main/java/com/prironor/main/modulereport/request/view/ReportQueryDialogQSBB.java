/*
 * Shows a top-anchored query dialog with billing and receiving department filters, order and
 * arrival date ranges, an area and a works type, and turns the chosen values into a
 * SignReportParam. show() inflates the layout and builds the dialog once, and binds widgets and
 * wires listeners only on that first call; the works-type spinner and the area list are reloaded
 * on every call. The search button closes the dialog and then notifies the OnDismissListener.
 * getQueryParam() reads the current widget values, so it needs show() to have run at least once.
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
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.DeptAreaBean;
import com.prironor.main.modulebase.entity.dicts.DeptType;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.SignReportParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogQSBB implements IQueryDialog {

    private Context mContext;
    /**
     * Created lazily on the first show() and reused afterwards; it stays null until then, which
     * dismiss() checks for.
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
    private EditText mBillOrderDateBgnEt;
    private ImageView mBillOrderDateBgnSelectIv;
    private EditText mBillOrderDateEndEt;
    private ImageView mBillOrderDateEndSelectIv;
    private EditText mArriveDateBgnEt;
    private ImageView mArriveDateBgnSelectIv;
    private EditText mArriveDateEndEt;
    private ImageView mArriveDateEndSelectIv;
    private NiceSpinner mDiscAreaSpn;
    private NiceSpinner mWorksTypeSpn;
    private Button mSearchBtn;

    /**
     * Stays null until the DictionaryUtil.selectAllDeptArea callback in show() first runs;
     * getDeptAreaCode maps the selected spinner text back to a code through this list.
     */
    private List<DeptAreaBean> mDeptAreaList;

    public ReportQueryDialogQSBB(Context context) {
        this.mContext = context;
    }

    @Override
    public void show() {
        // The view and the dialog are each built once, so each later show() redisplays the same
        // widgets with whatever the user entered before.
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_qsbb, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext).setWy(DensityUtils.dp2px(mContext, 45.0F))
                    .setMargin(0, 60, 0, 60).setGravity(Gravity.TOP).setFillWidth(true)
                    .setContentView(queryView).create();
            // Widgets are bound and initEvent() is called only inside this first-time branch, so
            // text watchers and click listeners are added once and never stacked on repeated
            // show() calls.
            mBillDeptNameEt = (AutoCompleteTextView) queryView.findViewById(R.id.reportDialogQSBB_billDeptName_et);
            mBillDeptTypeSpn = (NiceSpinner) queryView.findViewById(R.id.reportDialogQSBB_billDeptType_spn);
            mDiscDeptNameEt = (AutoCompleteTextView) queryView.findViewById(R.id.reportDialogQSBB_discDeptName_et);
            mDiscDeptTypeSpn = (NiceSpinner) queryView.findViewById(R.id.reportDialogQSBB_discDeptType_spn);
            mBillOrderDateBgnEt = (EditText) queryView.findViewById(R.id.reportDialogQSBB_billOrderDateBgn_et);
            mBillOrderDateBgnSelectIv = (ImageView) queryView.findViewById(R.id.reportDialogQSBB_billOrderDateBgnSelect_iv);
            mBillOrderDateEndEt = (EditText) queryView.findViewById(R.id.reportDialogQSBB_billOrderDateEnd_et);
            mBillOrderDateEndSelectIv = (ImageView) queryView.findViewById(R.id.reportDialogQSBB_billOrderDateEndSelect_iv);
            mArriveDateBgnEt = queryView.findViewById(R.id.reportDialogQSBB_arriveDateBgn_et);
            mArriveDateBgnSelectIv = (ImageView) queryView.findViewById(R.id.reportDialogQSBB_arriveDateBgnSelect_iv);
            mArriveDateEndEt = (EditText) queryView.findViewById(R.id.reportDialogQSBB_arriveDateEnd_et);
            mArriveDateEndSelectIv = (ImageView) queryView.findViewById(R.id.reportDialogQSBB_arriveDateEndSelect_iv);
            mDiscAreaSpn = (NiceSpinner) queryView.findViewById(R.id.reportDialogQSBB_discArea_spn);
            mWorksTypeSpn = (NiceSpinner) queryView.findViewById(R.id.reportDialogQSBB_worksType_spn);
            mSearchBtn = (Button) queryView.findViewById(R.id.reportDialogQSBB_search_btn);

            // Each of the four date fields starts at the current date. TYPE_NULL keeps the soft
            // keyboard from opening on them, so their values are meant to come from the picker
            // icons wired in initEvent().
            mBillOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mBillOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mBillOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mBillOrderDateEndEt.setInputType(InputType.TYPE_NULL);
            mArriveDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mArriveDateBgnEt.setInputType(InputType.TYPE_NULL);
            mArriveDateEndEt.setText(DateUtil.getCurrentDateStr());
            mArriveDateEndEt.setInputType(InputType.TYPE_NULL);
            initEvent();
        }
        // Runs on every show(), so the works-type choices are refreshed from the "ForTransfer"
        // dictionary each time the dialog opens.
        AccessUtil.selectDictionaryNameByTypeCode(mContext, "ForTransfer", mWorksTypeSpn);
        // The callback replaces mDeptAreaList and rebuilds the spinner with a leading "全部" entry
        // followed by the area names in list order. For example, two areas give three spinner
        // items, and spinner item n matches list element n-1.
        DictionaryUtil.selectAllDeptArea(deptAreaList -> {
            mDeptAreaList = deptAreaList;
            List<String> deptAreaNameList = new ArrayList<>();
            deptAreaNameList.add("全部");
            for (DeptAreaBean deptAreaBean : deptAreaList) {
                deptAreaNameList.add(deptAreaBean.getAreaName());
            }
            mDiscAreaSpn.attachDataSource(deptAreaNameList);
        });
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
        // Each icon passes its own date field to DialogUtil.showDateDialog, so each of the four
        // range ends is picked on its own.
        mBillOrderDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mBillOrderDateBgnEt));
        mBillOrderDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mBillOrderDateEndEt));
        mArriveDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mArriveDateBgnEt));
        mArriveDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mArriveDateEndEt));
        mSearchBtn.setOnClickListener(v -> {
            // Returns early when ViewUtil.isFastClick() reports true, so a rapid repeat tap does
            // not close the dialog or notify the listener a second time.
            if (ViewUtil.isFastClick()) return;
            if (onDismissListener != null) {
                // The dialog is closed before the listener is told, so whatever the listener does
                // runs with the dialog already gone.
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        SignReportParam signReportParam = new SignReportParam();
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        // Both department ids come from looking up the exact text in each name field. The
        // department type codes come from the spinner's selected item, turned into text and mapped
        // by DeptType.getDeptTypeCode.
        signReportParam.setBillDeptId(departmentAccess.queryByDeptName(mBillDeptNameEt.getText().toString()).getDeptId());
        signReportParam.setBillDeptType(DeptType.getDeptTypeCode(String.valueOf(mBillDeptTypeSpn.getSelectedItem())));
        signReportParam.setDiscDeptId(departmentAccess.queryByDeptName(mDiscDeptNameEt.getText().toString()).getDeptId());
        signReportParam.setDiscDeptType(DeptType.getDeptTypeCode(String.valueOf(mDiscDeptTypeSpn.getSelectedItem())));
        // A fixed time is appended to each chosen date, so begin values mark the first millisecond
        // of their day and end values the last. With the same date at both ends, the range covers
        // that whole day.
        signReportParam.setBeginOrderDate(DateUtil.formatDateUnixFromString(mBillOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        signReportParam.setEndOrderDate(DateUtil.formatDateUnixFromString(mBillOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        signReportParam.setBeginArriveTime(DateUtil.formatDateUnixFromString(mArriveDateBgnEt.getText().toString() + " 00:00:00:000"));
        signReportParam.setEndArriveTime(DateUtil.formatDateUnixFromString(mArriveDateEndEt.getText().toString() + " 23:59:59:999"));
        // The query type is always the fixed value "area" for this dialog.
        signReportParam.setQueryType("area");
        signReportParam.setWorksType(AccessUtil.getDictionaryCodeByName(mContext, String.valueOf(mWorksTypeSpn.getSelectedItem()), "ForTransfer"));
        // If the area callback has not run yet, mDeptAreaList is null, iterating it throws, and
        // the catch leaves the disc area code unset instead of failing the whole query.
        try {
            signReportParam.setDiscAreaCode(getDeptAreaCode(String.valueOf(mDiscAreaSpn.getSelectedItem()), mDeptAreaList));
        } catch (NullPointerException ignored) {
        }
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        // The module field is the name of the permission record with code "Z.02.32".
        signReportParam.setModule(permissionAccess.getPermissionByCode("Z.02.32").getName());
        return signReportParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * The guard makes this a no-op before the dialog exists or while it is hidden.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Linear search by exact area name, where the first match wins. It returns "" when the name is
     * null, is the leading "全部" entry, or matches no area. For example, "全部" skips the loop
     * entirely and yields "".
     */
    private String getDeptAreaCode(String areaName, List<DeptAreaBean> deptAreaBeanList) {
        String areaCode = "";
        if (areaName != null && !"全部".equals(areaName)) {
            for (DeptAreaBean deptAreaBean : deptAreaBeanList) {
                if (deptAreaBean.getAreaName().equals(areaName)) {
                    areaCode = deptAreaBean.getAreaCode();
                    break;
                }
            }
        }
        return areaCode;
    }

}

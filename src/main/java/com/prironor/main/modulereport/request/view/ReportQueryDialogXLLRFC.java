/*
 * Collects filters for a line-profit report in a dialog and packs them into a
 * LineProfitDtlQueryParam. show builds the dialog once, binds its views and attaches listeners on
 * that first call, and reuses all of them on later calls. The two date fields and the month field
 * are filled by picker dialogs opened from their icons. Each edit to the department name runs a
 * lookup. Tapping search closes the dialog and calls the registered OnDismissListener, while
 * getQueryParam reads whatever the fields hold when it is called.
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

import com.codbking.widget.DatePickerUtil;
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
import com.prironor.main.modulereport.entity.param.LineProfitDtlQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

/**
 * 线路利润分成查询Dialog
 */
public class ReportQueryDialogXLLRFC implements IQueryDialog {

    /**
     * Context used to inflate the layout and build the dialog, and handed to the pickers and to
     * the department and permission lookups.
     */
    private Context mContext;
    /**
     * Created lazily on the first show and kept afterwards, so the typed filters survive between
     * openings; null until show runs.
     */
    private View queryView;
    private BaseDialog dialog;
    /**
     * Stays null until setOnDismissListener is called, and while it is null the search button does
     * nothing.
     */
    private OnDismissListener onDismissListener;

    private AutoCompleteTextView mProfitDeptNameEt;
    private NiceSpinner mProfitDeptTypeSpn;
    private EditText mProfitDateBgnEt;
    private ImageView mProfitDateBgnSelectIv;
    private EditText mProfitDateEndEt;
    private ImageView mProfitDateEndSelectIv;
    private EditText mProfitMonthEt;
    private ImageView mProfitMonthSelectIv;
    private Button mSearchBtn;

    public ReportQueryDialogXLLRFC(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void show() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_xllrfc, null);
        }
        // Views are bound and listeners attached only inside this block, so a later show does not
        // stack a second TextWatcher on the name field.
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mProfitDeptNameEt = queryView.findViewById(R.id.reportDialogXLLRFC_profitDeptName_et);
            mProfitDeptTypeSpn = queryView.findViewById(R.id.reportDialogXLLRFC_profitDeptType_spn);
            mProfitDateBgnEt = queryView.findViewById(R.id.reportDialogXLLRFC_profitDateBgn_et);
            mProfitDateBgnSelectIv = queryView.findViewById(R.id.reportDialogXLLRFC_profitDateBgnSelect_iv);
            mProfitDateEndEt = queryView.findViewById(R.id.reportDialogXLLRFC_profitDateEnd_et);
            mProfitDateEndSelectIv = queryView.findViewById(R.id.reportDialogXLLRFC_profitDateEndSelect_iv);
            mProfitMonthEt = queryView.findViewById(R.id.reportDialogXLLRFC_profitMonth_et);
            mProfitMonthSelectIv = queryView.findViewById(R.id.reportDialogXLLRFC_profitMonthSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogXLLRFC_search_btn);

            // TYPE_NULL keeps the soft keyboard from opening, so these two dates are set through
            // the date dialogs.
            mProfitDateBgnEt.setInputType(InputType.TYPE_NULL);
            mProfitDateEndEt.setInputType(InputType.TYPE_NULL);
            initEvent();
        }
        dialog.show();
    }

    private void initEvent() {
        mProfitDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, passing the field to AccessUtil.getDeptNameByQry for the
                // department-name lookup.
                AccessUtil.getDeptNameByQry(mContext, mProfitDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mProfitDateBgnSelectIv.setOnClickListener(v-> {
            DialogUtil.showDateDialog(mContext, mProfitDateBgnEt);
        });
        mProfitDateEndSelectIv.setOnClickListener(v-> {
            DialogUtil.showDateDialog(mContext, mProfitDateEndEt);
        });
        mProfitMonthSelectIv.setOnClickListener(v-> {
            DatePickerUtil.showMonthDialog(mContext, mProfitMonthEt);
        });

        mSearchBtn.setOnClickListener(v-> {
            // A tap flagged by ViewUtil.isFastClick is ignored.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The dialog is closed before the listener runs, so the listener sees it already
            // hidden.
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    /**
     * Builds a new parameter object from the current field values on each call. The views are only
     * bound by show, so show must have run first.
     */
    @Override
    public BaseQueryParam getQueryParam() {
        LineProfitDtlQueryParam queryParam = new LineProfitDtlQueryParam();
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);

        // The statistics type is a fixed code, and the module name below comes from the permission
        // entry with a fixed code.
        queryParam.setProfitStasticsType("33103");
        queryParam.setDeptId(departmentAccess.queryByDeptName(mProfitDeptNameEt.getText().toString()).getDeptId());
        // String.valueOf gives the selected item's text, or "null" if getSelectedItem returns
        // null, and DeptType maps that text to a code.
        queryParam.setDeptType(DeptType.getDeptTypeCode(String.valueOf(mProfitDeptTypeSpn.getSelectedItem())));
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.16").getName());
        // Appending start-of-day and end-of-day times makes the range cover whole days: begin and
        // end both set to day D become D 00:00:00:000 and D 23:59:59:999, so all of D is included.
        queryParam.setBgnTime(DateUtil.formatDateUnixFromString(mProfitDateBgnEt.getText().toString() + " 00:00:00:000"));
        queryParam.setEndTime(DateUtil.formatDateUnixFromString(mProfitDateEndEt.getText().toString() + " 23:59:59:999"));
        queryParam.setMonth(mProfitMonthEt.getText().toString());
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

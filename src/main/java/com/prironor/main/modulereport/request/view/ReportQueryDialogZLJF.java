/*
 * Shows a top-aligned query dialog with a date range and a company spinner, and builds a
 * QualityRewardParam from the choices. The dialog and view bindings are created once, but every
 * show() reloads the company list through DictionaryUtil and reattaches the click listeners. The
 * spinner lists company names after a placeholder entry, and getQueryParam() maps the chosen name
 * back to an id through the cached list. Search closes the dialog and then notifies the registered
 * listener.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.InputType;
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
import com.prironor.main.modulebase.entity.bean.CompanyBean;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.QualityRewardParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogZLJF implements IQueryDialog {

    private Context mContext;
    /**
     * Filled by the DictionaryUtil callback; the spinner entries are these companies' names,
     * shifted down one slot by the placeholder.
     */
    private List<CompanyBean> mCompanyList;         // 公司列表
    private EditText mOrderDateBgnEt;               // 选择开始时间~
    private ImageView mOrderDateBgnSelectIv;
    private EditText mOrderDateEndEt;               // 选择截止时间~
    private ImageView mOrderDateEndSelectIv;
    private NiceSpinner mCompanySpn;                // 公司
    private Button mSearchBtn;                      // 查询
    private AutoCompleteTextView mZzfbNameEt;

    private BaseDialog dialog;
    private View queryView;

    private OnDismissListener onDismissListener;

    public ReportQueryDialogZLJF(Context context) {
        this.mContext = context;
    }

    @Override
    public void show() {
        if (queryView == null)
            queryView = View.inflate(mContext, R.layout.report_query_dialog_zljf, null);
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogZLJF_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogZLJF_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogZLJF_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogZLJF_orderDateEndSelect_iv);
            mCompanySpn = queryView.findViewById(R.id.reportDialogZLJF_company_spn);
            mSearchBtn = queryView.findViewById(R.id.reportDialogZLJF_search_btn);
            // Both dates start as today, and TYPE_NULL keeps the keyboard from editing them, so
            // only the date picker changes them.
            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
        }
        // Runs on every show so the spinner follows the latest company list; each callback
        // replaces both mCompanyList and the spinner's data.
        DictionaryUtil.selectAllCompany(companyList -> {
            this.mCompanyList = companyList;
            List<String> companyNameList = new ArrayList<>();
            // The placeholder sits at index 0, and getCompanyId treats it as no company chosen.
            companyNameList.add("请选择公司");
            for (CompanyBean company : companyList) {
                companyNameList.add(company.getCompanyName());
            }
            mCompanySpn.attachDataSource(companyNameList);
        });
        dialog.show();
        // Called on each show; setOnClickListener replaces any earlier listener, so handlers do
        // not pile up across showings.
        initEvent();
    }

    private void initEvent() {
        // 选择开始日期
        mOrderDateBgnSelectIv.setOnClickListener(view -> {
            DialogUtil.showDateDialog(mContext, mOrderDateBgnEt);
        });
        // 选择结束日期
        mOrderDateEndSelectIv.setOnClickListener(view -> {
            DialogUtil.showDateDialog(mContext, mOrderDateEndEt);
        });
        // 点击查询按钮事件
        mSearchBtn.setOnClickListener(view -> {
            // Ignores taps that come too quickly after the previous one.
            if (ViewUtil.isFastClick())
                return;
            // Without a listener the tap does nothing; with one, the dialog closes first and then
            // the listener is told.
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    /**
     * Returns the id of the first company whose name equals companyName, or an empty string for
     * null, for the placeholder, or when nothing matches. For example, with A holding id 7 and B
     * holding id 9, the spinner lists the placeholder, A and B; choosing B returns 9, and choosing
     * the placeholder returns an empty string without reading the list.
     */
    private String getCompanyId(String companyName, List<CompanyBean> companyList) {
        String companyId = "";
        if (companyName == null || "请选择公司".equals(companyName))
            return companyId;
        for (CompanyBean company : companyList) {
            if (company.getCompanyName().equals(companyName)) {
                companyId = company.getCompanyId();
                break;
            }
        }
        return companyId;
    }

    @Override
    public BaseQueryParam getQueryParam() {
        QualityRewardParam param = new QualityRewardParam();
        // The query type is always "company" in this dialog.
        param.setQueryType("company");
        // String.valueOf turns the spinner's selected object into the name used for the lookup.
        param.setCompanyId(getCompanyId(String.valueOf(mCompanySpn.getSelectedItem()), mCompanyList));
        // Whole-day widening: a range picked as D1 to D2 runs from D1 00:00:00:000 to D2
        // 23:59:59:999.
        param.setBeginTime(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        param.setEndTime(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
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

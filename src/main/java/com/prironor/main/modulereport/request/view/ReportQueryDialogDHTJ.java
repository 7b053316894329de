/*
 * Builds and shows a top-anchored, full-width report query dialog and turns its inputs into a
 * DiscItemSumReportQueryParam. The constructor reads the saved user, inflates and binds every
 * view, pre-fills the discharge department and today's order dates, starts async loads for the
 * area and company spinners, and attaches listeners. The caller registers an OnDismissListener,
 * calls show(), and after the search button closes the dialog it can call getQueryParam(). That
 * method resolves department names, spinner labels and date texts into ids, codes and timestamps.
 * The only state kept between calls is the town flag and the two dictionary lists.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.CompanyBean;
import com.prironor.main.modulebase.entity.bean.DeptAreaBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.DeptType;
import com.prironor.main.modulebase.entity.dicts.OrderType;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DiscItemSumReportQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogDHTJ implements IQueryDialog {
    private View queryView;
    private EditText mOrderDateBgnEt;
    private EditText mOrderDateEndEt;
    private ImageView mOrderDateBgnSelectIv;
    private ImageView mOrderDateEndSelectIv;
    private NiceSpinner mBillDeptTypeSpn;
    private AutoCompleteTextView mBillDeptNameEt;
    private AutoCompleteTextView mDiscDeptNameEt;
    private NiceSpinner mDiscDeptTypeSpn;
    private NiceSpinner mOrderTypeSpn;
    private EditText mArriveTimeBgnEt;
    private EditText mArriveTimeEndEt;
    private NiceSpinner mDeptAreaSpn;
    private CheckBox mContainCbx;
    private ImageView mArriveTimeBgnSelectIv;
    private ImageView mArriveTimeEndSelectIv;
    private Button mSearchBtn;
    private NiceSpinner mCompanySpn;
    /**
     * Mirrors the "contain" checkbox as the string "1" when checked and "0" when not. It starts at
     * "0" to match an unchecked box and is copied unchanged into the query.
     */
    private String mContainsTown = "0";
    private OnDismissListener onDismissListener;
    private Context mContext;
    /**
     * Both lists stay null until their DictionaryUtil callback runs. Each list holds the beans in
     * the same order as the spinner labels, minus the leading blank or placeholder entry.
     */
    private List<DeptAreaBean> mDeptAreaList;
    private List<CompanyBean> mCompanyList;
    private BaseDialog dialog;
    private UserBean userBean;

    public ReportQueryDialogDHTJ(Context context) {
        this.mContext = context;
        // The user is read before initView() because initView pre-fills the discharge department
        // from it and may lock that field.
        userBean = SharedPreferencesUser.getInstance().getUser(X.app());
        initView();
    }

    private void initView() {
        // The null checks stop a repeat call from inflating the layout or building the dialog a
        // second time. The dictionary loads and initEvent() below still run on every call.
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_dhtj, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45f))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            // Views are bound only when the dialog is first built, and everything after this point
            // needs them to be non-null.
            mBillDeptNameEt = queryView.findViewById(R.id.reportDialogDHTJ_billDeptName_et);
            mBillDeptTypeSpn = queryView.findViewById(R.id.reportDialogDHTJ_billDeptType_spn);
            mDiscDeptNameEt = queryView.findViewById(R.id.reportDialogDHTJ_discDeptName_et);
            mDiscDeptTypeSpn = queryView.findViewById(R.id.reportDialogDHTJ_discDeptType_spn);
            //业务类型
            mOrderTypeSpn = queryView.findViewById(R.id.reportDialogDHTJ_orderType_spn);
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogDHTJ_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogDHTJ_orderDateBgnSelect_iv);

            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogDHTJ_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogDHTJ_orderDateEndSelect_iv);
            //到货日期
            mArriveTimeBgnEt = queryView.findViewById(R.id.reportDialogDHTJ_arriveTimeBgn_et);
            mArriveTimeBgnSelectIv = queryView.findViewById(R.id.reportDialogDHTJ_arriveTimeBgnSelect_iv);

            mArriveTimeEndEt = queryView.findViewById(R.id.reportDialogDHTJ_arriveTimeEnd_et);
            mArriveTimeEndSelectIv = queryView.findViewById(R.id.reportDialogDHTJ_arriveTimeEndSelect_iv);
            //地区
            mDeptAreaSpn = queryView.findViewById(R.id.reportDialogDHTJ_deptArea_spn);
            //查询按钮
            mSearchBtn = queryView.findViewById(R.id.reportDialogDHTJ_search_btn);
            //包含乡镇
            mContainCbx = queryView.findViewById(R.id.reportDialogDHTJ_discDeptType_contain_cbx);
            //所属公司
            mCompanySpn = queryView.findViewById(R.id.reportDialogDHTJ_company_spn);

            // With no saved user the discharge department starts empty and stays editable. Users
            // whose department type code equals FLC or FGS get their own department filled in and
            // cannot change it.
            if (userBean != null) {
                mDiscDeptNameEt.setText(userBean.getDeptName());
                if (DeptType.FLC.toString().equals(userBean.getDeptTypeCode())
                        || DeptType.FGS.toString().equals(userBean.getDeptTypeCode())) {
                    mDiscDeptNameEt.setEnabled(false);
                }
            }
            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            // TYPE_NULL keeps the soft keyboard away, so these four date fields change only
            // through the date picker opened by their icons.
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
            mArriveTimeBgnEt.setInputType(InputType.TYPE_NULL);
            mArriveTimeEndEt.setInputType(InputType.TYPE_NULL);
        }
        // The blank first label means "no area". In getDeptAreaCode it matches no area, so the
        // area code stays empty unless an area's own name is blank.
        DictionaryUtil.selectAllDeptArea(deptAreas -> {
            mDeptAreaList = deptAreas;
            List<String> deptAreaNames = new ArrayList<>();
            deptAreaNames.add("");
            for (DeptAreaBean areaBean : deptAreas) {
                deptAreaNames.add(areaBean.getAreaName());
            }
            mDeptAreaSpn.attachDataSource(deptAreaNames);
        });
        // 获取数据字典 公司
        DictionaryUtil.selectAllCompany(companyBeanList -> {
            mCompanyList = companyBeanList;
            List<String> companyNames = new ArrayList<>();
            // This placeholder must stay identical to the string that getCompanyId checks, or
            // choosing it would be looked up as a real company name.
            companyNames.add("请选择公司");
            for (CompanyBean companyBean : companyBeanList) {
                companyNames.add(companyBean.getCompanyName());
            }
            mCompanySpn.attachDataSource(companyNames);
        });
        // Listeners are attached only after the views are bound, since initEvent dereferences them
        // directly.
        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        mBillDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change starts a department name lookup for this autocomplete field.
                // Changes made in code, such as the pre-fill of the discharge department, also
                // trigger it.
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
        mOrderDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mOrderDateBgnEt));
        mOrderDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mOrderDateEndEt));
        mArriveTimeBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mArriveTimeBgnEt));
        mArriveTimeEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mArriveTimeEndEt));
        // ViewUtil.isFastClick() drops rapid repeated taps so one search is not reported twice.
        mSearchBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Without a registered listener the button does nothing and the dialog stays open.
            // With one, the dialog closes first and then the caller is notified.
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }

        });
        // By the time the click listener runs, the box has already toggled, so the listener only
        // copies the new checked state into mContainsTown.
        mContainCbx.setOnClickListener(v -> {
            if (!mContainCbx.isChecked()) {
                mContainCbx.setChecked(false);
                mContainsTown = "0";
            } else {
                mContainCbx.setChecked(true);
                mContainsTown = "1";
            }
        });
    }

    /**
     * @param companyName:公司名称
     * @param companyList:公司列表
     * @return 公司ID，未找到时为空串
     */
    private String getCompanyId(String companyName, List<CompanyBean> companyList) {
        // A null name or the placeholder returns "" without touching the list. Any other name is
        // searched in list order and the first exact match wins; no match also gives "". If the
        // company list is still null, the loop throws NullPointerException to the caller.
        String companyId = "";
        if (companyName == null || "请选择公司".equals(companyName)) {
            return companyId;
        }
        for (CompanyBean companyBean : companyList) {
            if (companyBean.getCompanyName().equals(companyName)) {
                companyId = companyBean.getCompanyId();
                break;
            }
        }
        return companyId;
    }

    @Override
    public BaseQueryParam getQueryParam() {
        DiscItemSumReportQueryParam queryParam = new DiscItemSumReportQueryParam();
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        // Both department ids are resolved from the name text as it stands, through
        // DepartmentAccess.queryByDeptName.
        queryParam.setBillDeptId(departmentAccess.queryByDeptName(mBillDeptNameEt.getText().toString()).getDeptId());
        queryParam.setBillDeptType(DeptType.getDeptTypeCode(String.valueOf(mBillDeptTypeSpn.getSelectedItem())));
        queryParam.setDiscDeptId(departmentAccess.queryByDeptName(mDiscDeptNameEt.getText().toString()).getDeptId());
        queryParam.setDiscDeptType(DeptType.getDeptTypeCode(String.valueOf(mDiscDeptTypeSpn.getSelectedItem())));
        // Appending the start and end of day makes the range cover both whole days. A single day X
        // gives X 00:00:00:000 through X 23:59:59:999.
        queryParam.setOrderDateBgn(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        queryParam.setOrderDateEnd(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        // The begin and end times repeat the order-date bounds, so both field pairs always carry
        // the same range.
        queryParam.setBeginTime(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        queryParam.setEndTime(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        queryParam.setOrderType(OrderType.getOrderTypeCode(String.valueOf(mOrderTypeSpn.getSelectedItem())));
        // The arrival dates have no default, so an untouched field sends only the time suffix to
        // the parser.
        queryParam.setStartArriveTime(DateUtil.formatDateUnixFromString(mArriveTimeBgnEt.getText().toString() + " 00:00:00:000"));
        queryParam.setEndArriveTime(DateUtil.formatDateUnixFromString(mArriveTimeEndEt.getText().toString() + " 23:59:59:999"));
        // Both lookups share one try block. If the company lookup throws, the area code is skipped
        // as well.
        try {
            queryParam.setCompanyId(getCompanyId(mCompanySpn.getSelectedItem().toString(), mCompanyList));
            queryParam.setAreaCode(getDeptAreaCode(String.valueOf(mDeptAreaSpn.getSelectedItem()), mDeptAreaList));
        } catch (NullPointerException npe) {
            // 公司或地区数据尚未加载时不设置
        }
        // The town flag is sent as the "0"/"1" string it holds; no conversion happens here.
        queryParam.setContainsTown(mContainsTown);
        // Module is the name of the permission stored under the code "Z.02.02".
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.02").getName());
        return queryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismiss) {
        this.onDismissListener = onDismiss;
    }

    /**
     * Dismisses only when the dialog is showing, so a second call does nothing.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Returns "" for a null name or when no bean's area name equals it; the first match wins. The
     * list is used without a null check, so calling this before areas load throws.
     */
    private String getDeptAreaCode(String areaName, List<DeptAreaBean> deptAreaList) {
        String deptAreaCode = "";
        if (areaName == null) {
            return deptAreaCode;
        }
        for (DeptAreaBean deptAreaBean : deptAreaList) {
            if (deptAreaBean.getAreaName().equals(areaName)) {
                deptAreaCode = deptAreaBean.getAreaCode();
                break;
            }
        }
        return deptAreaCode;
    }
}

/*
 * Shows a filter form for an order status report and packs its values into an
 * OrderStatusQueryParam. All setup happens in the constructor: it inflates the layout, creates the
 * dialog, sets the dates to today, requests the department area list and attaches listeners, so
 * show() only displays the dialog. A DictionaryUtil callback fills the area spinner and keeps the
 * area beans in mDeptAreaList. getQueryParam() maps the chosen area name back to its code through
 * getDeptAreaCode(). The permission code passed to the constructor decides which permission name
 * is sent as the module.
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
import com.prironor.main.modulebase.entity.dicts.ServiceProduct;
import com.prironor.main.modulebase.entity.dicts.WorkType;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.OrderStatusQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogHWZT implements IQueryDialog {

    private Context mContext;
    private BaseDialog dialog;
    private OnDismissListener onDismissListener;
    /**
     * Permission code from the caller; getQueryParam() looks up that permission's name for the
     * module field.
     */
    private final String mCode;

    private AutoCompleteTextView mBillDeptNameEt;       //下单网点
    private NiceSpinner mBillDeptTypeSpn;   //下单网点类型
    private AutoCompleteTextView mDiscDeptNameEt;       //受理网点
    private NiceSpinner mDiscDeptTypeSpn;   //受理网点类型
    private NiceSpinner mDiscDeptAreaSpn;   //受理网点所在区域
    private NiceSpinner mWorkTypeSpn;       //作业类型
    private NiceSpinner mServiceProductSpn; //服务产品
    private EditText mOrderDateBgnEt;       //开单日期
    private ImageView mOrderDateBgnSelectIv;
    private EditText mOrderDateEndEt;
    private ImageView mOrderDateEndSelectIv;
    private Button mSearchBtn;

    private View queryView;
    /**
     * Area beans from the DictionaryUtil callback; while this is still null, getDeptAreaCode
     * returns an empty code.
     */
    private List<DeptAreaBean> mDeptAreaList;

    public ReportQueryDialogHWZT(Context context, String code){
        this.mContext = context;
        this.mCode = code;
        // Everything is built here, so the widgets exist and getQueryParam() can read them even
        // before show() is called.
        initView();
    }

    private void initView() {
        // When reached from the constructor these null checks always pass, because both fields
        // start out null.
        if (queryView == null)
            queryView = View.inflate(mContext, R.layout.report_query_dialog_whzt, null);

        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mBillDeptNameEt = queryView.findViewById(R.id.reportDialogHWZT_billDeptName_et);
            mBillDeptTypeSpn = queryView.findViewById(R.id.reportDialogHWZT_billDeptType_spn);
            mDiscDeptNameEt = queryView.findViewById(R.id.reportDialogHWZT_discDeptName_et);
            mDiscDeptTypeSpn = queryView.findViewById(R.id.reportDialogHWZT_discDeptType_spn);
            mDiscDeptAreaSpn = queryView.findViewById(R.id.reportDialogHWZT_discDeptArea_spn);
            mWorkTypeSpn = queryView.findViewById(R.id.reportDialogHWZT_worts_type_spn);
            mServiceProductSpn = queryView.findViewById(R.id.reportDialogHWZT_service_product_spn);
            mOrderDateBgnEt = queryView.findViewById(R.id.reportDialogHWZT_orderDateBgn_et);
            mOrderDateBgnSelectIv = queryView.findViewById(R.id.reportDialogHWZT_orderDateBgnSelect_iv);
            mOrderDateEndEt = queryView.findViewById(R.id.reportDialogHWZT_orderDateEnd_et);
            mOrderDateEndSelectIv = queryView.findViewById(R.id.reportDialogHWZT_orderDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogHWZT_search_btn);

            // Both dates start at today, and TYPE_NULL keeps the soft keyboard from editing them,
            // so the picker icons set them.
            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
            //网点区域列表
            DictionaryUtil.selectAllDeptArea(deptAreaList -> {
                mDeptAreaList = deptAreaList;
                List<String> deptAreaStrList = new ArrayList<>();
                deptAreaStrList.add("全部");
                for (DeptAreaBean deptAreaBean : deptAreaList) {
                    deptAreaStrList.add(deptAreaBean.getAreaName());
                }
                mDiscDeptAreaSpn.attachDataSource(deptAreaStrList);
            });
        }
        // Called only from the constructor, so each listener is attached a single time.
        initEvent();
    }


    @Override
    public void show() {
        // Guards the call, although after the constructor the dialog is always set.
        if (dialog != null)
        dialog.show();
    }

    private void initEvent(){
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
                // Every edit of the accepting department name re-runs AccessUtil.getDeptNameByQry
                // on that widget.
                AccessUtil.getDeptNameByQry(mContext, mDiscDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mOrderDateBgnSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mOrderDateBgnEt));
        mOrderDateEndSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mOrderDateEndEt));
        mSearchBtn.setOnClickListener(view -> {
            // Taps flagged by ViewUtil.isFastClick are dropped, so a double tap cannot notify the
            // listener twice.
            if (ViewUtil.isFastClick()) return;
            // Without a listener the button does nothing; with one, the dialog closes before the
            // listener is notified.
            if (onDismissListener != null){
                dismiss();
                onDismissListener.dismiss();
            }
        });


    }

    @Override
    public BaseQueryParam getQueryParam() {
        OrderStatusQueryParam queryParam = new OrderStatusQueryParam();
        DepartmentAccess access = new DepartmentAccess(mContext);
        // Typed department names are turned into ids by name lookups through DepartmentAccess.
        queryParam.setBillDeptId(access.queryByDeptName(mBillDeptNameEt.getText().toString()).getDeptId());
        queryParam.setBillDeptType(DeptType.getDeptTypeCode(String.valueOf(mBillDeptTypeSpn.getSelectedItem())));
        queryParam.setDiscDeptId(access.queryByDeptName(mDiscDeptNameEt.getText().toString()).getDeptId());
        queryParam.setDiscDeptType(DeptType.getDeptTypeCode(String.valueOf(mDiscDeptTypeSpn.getSelectedItem())));
        // If reading the area selection or matching it throws NullPointerException, the area code
        // is left unset and the remaining fields are still filled.
        try {
            queryParam.setDiscAreaCode(getDeptAreaCode(String.valueOf(mDiscDeptAreaSpn.getSelectedItem()), mDeptAreaList));
        }catch (NullPointerException e){
        }
        // Fixed time suffixes widen the dates to whole days; picking the same day in both fields
        // covers it from its first millisecond to its last.
        queryParam.setOrderDateBgn(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        queryParam.setOrderDateEnd(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        // Work type and service product labels are turned back into codes by their dictionaries.
        queryParam.setWorksType(WorkType.getCode(mWorkTypeSpn.getSelectedItem().toString()));
        queryParam.setServiceProduct(ServiceProduct.getCode(mServiceProductSpn.getSelectedItem().toString()));
        // This dialog always sends "0" for both of these fields.
        queryParam.setContsSuboeBill("0");
        queryParam.setContsSuboeDisc("0");
        // The module is the name of the permission stored under the code given to the constructor.
        queryParam.setModule(new PermissionAccess(mContext).getPermissionByCode(mCode).getName());
        return queryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissLis) {
        this.onDismissListener = onDismissLis;
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Returns the code of the first bean whose name equals areaName, or an empty string when the
     * name or list is null or nothing matches. Picking the leading "全部" entry therefore gives ""
     * unless an area has that exact name.
     */
    private String getDeptAreaCode(String areaName, List<DeptAreaBean> deptAreaList){
        String areaCode = "";
        if (areaName == null){
            return areaCode;
        }
        if (deptAreaList == null){
            return areaCode;
        }
        for (DeptAreaBean deptAreaBean : deptAreaList) {
            if (deptAreaBean.getAreaName().equals(areaName)){
                areaCode = deptAreaBean.getAreaCode();
                break;
            }
        }
        return areaCode;
    }
}

/*
 * Shows a reported material exception read-only. The exception record comes from the fragment
 * arguments, and its type, remark, reporter, date and comma-separated photo paths are rendered at
 * once. The fee and value fields are filled later by showMaterialDataList from the first returned
 * issuance record. initView must run before initEventAndData, because the latter reads the bean
 * captured from the arguments and writes into the views bound there. The presenter query is only
 * started when that bean is present.
 */
package com.prironor.main.modulematerialmanage.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.contract.ReportingInformationContract;
import com.prironor.main.modulematerialmanage.entity.DutyDetailsBean;
import com.prironor.main.modulematerialmanage.entity.MaterialErrorBean;
import com.prironor.main.modulematerialmanage.entity.MaterialSendBean;
import com.prironor.main.modulematerialmanage.param.SelectItemsObjParam;
import com.prironor.main.modulematerialmanage.presenter.ReportingInformationPresenter;

import java.util.ArrayList;
import java.util.List;

public class ReportingInformationFragment extends BaseFragment<ReportingInformationPresenter> implements ReportingInformationContract.View {
    /*保证金金额*/
    private TextView mDepositTv;
    /*租金*/
    private TextView mRentTv;
    /*维修费*/
    private TextView mRepairTv;
    /*使用年限*/
    private TextView mItemsLifeTv;
    /*物资价值*/
    private TextView mValueTv;
    /*保证金金额*/
    private TextView mMarginTv;
    /*异常类型*/
    private TextView mExceTypeTv;
    /*异常备注*/
    private TextView mExceRemarksTv;
    /*图片*/
    private RecyclerView mImageRv;
    /*上报部门*/
    private TextView mDeptTv;
    /*上报人员*/
    private TextView mPeopleTv;
    /*上报日期*/
    private TextView mDateTv;

    /**
     * Created once in initPresenter and reused. Its send id is overwritten on every
     * getSelectItemsObjParam call.
     */
    private SelectItemsObjParam selectItemsObjParam;
    private String itemsErrorId;
    /**
     * Deserialized from the "materialErrorBean" argument. It stays null when that key is absent,
     * and then initEventAndData leaves every view empty and starts no query.
     */
    private MaterialErrorBean materialErrorBean;

    @Override
    protected void initPresenter() {
        mPresenter = new ReportingInformationPresenter(this);
        selectItemsObjParam = new SelectItemsObjParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.material_fragment_report_information, container, false);
        return view;
    }

    @Override
    protected boolean initView(View root) {
        // Both argument keys are optional. A missing key leaves its field null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            itemsErrorId = arguments.getString("itemsErrorId");
            materialErrorBean = (MaterialErrorBean) arguments.getSerializable("materialErrorBean");
        }
        mDepositTv = root.findViewById(R.id.material_info_deposit_standard_tv);
        mRentTv = root.findViewById(R.id.material_info_rent_standard_tv);
        mRepairTv = root.findViewById(R.id.material_info_maintenance_fee_standard_tv);
        mItemsLifeTv = root.findViewById(R.id.material_info_years_of_use_tv);
        mValueTv = root.findViewById(R.id.material_info_material_value_tv);
        mMarginTv = root.findViewById(R.id.material_info_margin_amount_tv);
        mExceTypeTv = root.findViewById(R.id.material_info_exception_type_tv);
        mExceRemarksTv = root.findViewById(R.id.material_info_exception_remarks_tv);
        mImageRv = root.findViewById(R.id.material_info_exception_photo_rv);
        mDeptTv = root.findViewById(R.id.item_exception_reported_dep_tv);
        mPeopleTv = root.findViewById(R.id.material_info_reported_people_tv);
        mDateTv = root.findViewById(R.id.material_info_reported_date_tv);
        return true;
    }

    @Override
    protected void initEventAndData() {
        if (materialErrorBean != null) {
            //物资发放档案
            mPresenter.selectItemsObjSend();
            mExceTypeTv.setText(materialErrorBean.getErrorTypeName());
            mExceRemarksTv.setText(materialErrorBean.getErrorRemark());
            mDeptTv.setText(materialErrorBean.getSubmitDeptName());
            mPeopleTv.setText(materialErrorBean.getSubmitUserName());
            mDateTv.setText(DateUtil.formatLongDate(materialErrorBean.getInsTime()));
            // Photo paths arrive as one comma-joined string, and each piece is prefixed with
            // Config.baseIp. For "a.jpg,b.jpg" two ImageModels are built. A trailing comma adds no
            // entry, because String.split drops trailing empty strings.
            if(!TextUtils.isEmpty(materialErrorBean.getErrorImg())){
                // Four photos per grid row.
                mImageRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
                ImageAdapter adapter=new ImageAdapter(getActivity());
                String[]strings=materialErrorBean.getErrorImg().split(",");
                List<ImageModel>list=new ArrayList<>();
                for(String str:strings){
                    list.add(new ImageModel(1003, Config.baseIp+str));
                }
                mImageRv.setAdapter(adapter);
                adapter.setNewData(list);
            }
        }
    }

    @Override
    protected void loadFragment() {

    }


    @Override
    public void showMaterialDataList(List<MaterialSendBean> list, int status) {
        // Only the first record is displayed. A null or empty list leaves the amount fields
        // unchanged.
        if (list != null && list.size() > 0) {
            showMaterialData(list.get(0));
        }
    }

    @Override
    public void showDutyDataList(List<DutyDetailsBean> dutyDetailsBeans, int status) {

    }

    /**
     * Money amounts go through CommonUtil.formatDouble2, while the service life is set as
     * returned. The margin field uses getTotalDeposit, not getAmountDeposit.
     */
    private void showMaterialData(MaterialSendBean bean) {
        mDepositTv.setText(CommonUtil.formatDouble2(bean.getAmountDeposit()));
        mRentTv.setText(CommonUtil.formatDouble2(bean.getAmountRent()));
        mRepairTv.setText(CommonUtil.formatDouble2(bean.getAmountRepair()));
        mItemsLifeTv.setText(bean.getItemsLife());
        mValueTv.setText(CommonUtil.formatDouble2(bean.getAmountWorth()));
        //保证金
        mMarginTv.setText(CommonUtil.formatDouble2(bean.getTotalDeposit()));

    }


    @Override
    public SelectItemsObjParam getSelectItemsObjParam() {
        // This dereferences materialErrorBean, so it needs the bean from the arguments.
        // initEventAndData only starts the query when that bean is non-null.
        selectItemsObjParam.setItemsSendId(materialErrorBean.getSendId());
        return selectItemsObjParam;
    }
}

/*
 * Shows the handling details of one material error record. Header text views are filled from a
 * MaterialErrorBean taken from the fragment arguments. A list of duty rows is queried through
 * ReportingInformationPresenter by the itemsErrorId argument. initView reads the arguments and
 * binds the views, then initEventAndData fills the header and starts the duty query.
 * showDutyDataList puts the result into ExceptionDutyAdapter. The contract's material-list methods
 * have no effect here: showMaterialDataList is empty and getSelectItemsObjParam returns null.
 */
package com.prironor.main.modulematerialmanage.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.adapter.ExceptionDutyAdapter;
import com.prironor.main.modulematerialmanage.contract.ReportingInformationContract;
import com.prironor.main.modulematerialmanage.entity.DutyDetailsBean;
import com.prironor.main.modulematerialmanage.entity.MaterialErrorBean;
import com.prironor.main.modulematerialmanage.entity.MaterialSendBean;
import com.prironor.main.modulematerialmanage.param.SelectItemsObjParam;
import com.prironor.main.modulematerialmanage.presenter.ReportingInformationPresenter;

import java.util.List;

public class ProcessingInformationFragment extends BaseFragment<ReportingInformationPresenter> implements ReportingInformationContract.View {

    /**
     * Holds the duty rows and is filled only by showDutyDataList.
     */
    private ExceptionDutyAdapter dutyAdapter;
    private TextView mColDeptTv;
    private TextView mColPayeeTv;
    private TextView mColAmountTv;
    private TextView mPayRemarksTv;
    private RecyclerView mDutyRv;

    /**
     * Both fields stay null when the fragment has no arguments. The header is then left as laid
     * out, and the duty query is still sent with a null id.
     */
    private MaterialErrorBean materialErrorBean;
    private String itemsErrorId;

    @Override
    protected void initPresenter() {
        mPresenter = new ReportingInformationPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.material_fragment_process_infomation, container, false);
    }

    @Override
    protected boolean initView(View view) {

        // Arguments are read here because initEventAndData relies on these fields already being
        // set.
        Bundle bundle = getArguments();
        if (bundle != null) {
            itemsErrorId = bundle.getString("itemsErrorId");
            materialErrorBean = (MaterialErrorBean) bundle.getSerializable("materialErrorBean");
        }

        mDutyRv = view.findViewById(R.id.material_info_duty_rv);
        mDutyRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        dutyAdapter = new ExceptionDutyAdapter(mDutyRv);
        mDutyRv.setAdapter(dutyAdapter);
        //收款部门
        mColDeptTv = view.findViewById(R.id.material_info_collection_dep_tv);
        mColPayeeTv = view.findViewById(R.id.material_info_payee_tv);
        //收款金额
        mColAmountTv = view.findViewById(R.id.material_info_collection_amount_tv);
        mPayRemarksTv = view.findViewById(R.id.material_info_exception_remarks_tv);

        return true;
    }

    @Override
    protected void initEventAndData() {

        // The header is filled only when a bean came with the arguments; the amount goes through
        // CommonUtil.formatDouble2 before display.
        if (materialErrorBean != null) {
            mColDeptTv.setText(materialErrorBean.getCollectDeptName());
            mColPayeeTv.setText(materialErrorBean.getCollectPicName());
            mColAmountTv.setText(CommonUtil.formatDouble2(materialErrorBean.getCollectAmount()));
            mPayRemarksTv.setText(materialErrorBean.getErrorRemark());
        }
        // Sent whether or not itemsErrorId was found; the contract's showDutyDataList handles the
        // result.
        mPresenter.selectItemsObjDuty(itemsErrorId);
    }

    @Override
    protected void loadFragment() {

    }

    @Override
    public SelectItemsObjParam getSelectItemsObjParam() {
        return null;
    }

    @Override
    public void showMaterialDataList(List<MaterialSendBean> materialSendBeanList, int total) {
    }

    @Override
    public void showDutyDataList(List<DutyDetailsBean> dutyDetailsBeanList, int total) {

        // A null or empty list is ignored, so the adapter keeps any rows it already had instead of
        // being cleared.
        if (dutyDetailsBeanList != null && dutyDetailsBeanList.size() != 0) {
            dutyAdapter.setData(dutyDetailsBeanList);
        }
    }
}

/*
 * Shows one exception report in two tabs, reporting information and processing information, under
 * a header with the item's class name and number. initView reads the status and the
 * MaterialErrorBean from the intent extras sent by QueryResultActivity. It builds one argument
 * Bundle holding the report id and the bean, and gives that Bundle to both fragments.
 * CommonTabLayout then shows the fragments in a single container, switching by tab.
 * getMaterialErrorBean returns the bean read from the intent.
 */
package com.prironor.main.modulematerialmanage.ui.exception;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.contract.ReportProcessingContract;
import com.prironor.main.modulematerialmanage.entity.MaterialErrorBean;
import com.prironor.main.modulematerialmanage.entity.TabEntity;
import com.prironor.main.modulematerialmanage.presenter.ReportProcessingPresenter;
import com.prironor.main.modulematerialmanage.ui.fragment.ProcessingInformationFragment;
import com.prironor.main.modulematerialmanage.ui.fragment.ReportingInformationFragment;

import java.util.ArrayList;

/**
 * Describe 上报处理
 */
public class ReportProcessingActivity extends BaseActivity<ReportProcessingPresenter>
        implements ReportProcessingContract.View {

    private CommonTabLayout mTabLayout;
    private TextView mExceptionNameTv;
    private TextView mExceptionNumberTv;
    private MaterialErrorBean materialErrorBean;
    /**
     * Status string sent by QueryResultActivity under "errorStatus".
     */
    private String errorStatus;


    @Override
    protected void initPresenter() {
        mPresenter = new ReportProcessingPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.material_activity_report_processing;
    }

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.material_report_process));

        errorStatus = getIntent().getStringExtra("errorStatus");
        materialErrorBean = (MaterialErrorBean) getIntent().getSerializableExtra("materialErrorBean");

        mTabLayout = findViewById(R.id.material_activity_report_info_tab);
        mExceptionNameTv = findViewById(R.id.layout_exception_name_tv);
        mExceptionNumberTv = findViewById(R.id.layout_exception_number_tv);

        // 填充页签数据
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // setTabData pairs the titles with fragmentList by index, so the first title labels the
        // reporting fragment and the second labels the processing fragment.
        for (String title : getResources().getStringArray(R.array.material_report_process)) {
            mTabEntities.add(new TabEntity(title));
        }
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        // Both fragments get this same Bundle. When the bean extra is missing, the Bundle stays
        // empty and neither fragment receives an id or a bean.
        Bundle bundle = new Bundle();
        if (materialErrorBean != null) {
            bundle.putString("itemsErrorId", materialErrorBean.getItemsErrorId());
            bundle.putSerializable("materialErrorBean", materialErrorBean);
        }

        ReportingInformationFragment reportingInformationFragment = new ReportingInformationFragment();
        reportingInformationFragment.setArguments(bundle);

        ProcessingInformationFragment processingInformationFragment = new ProcessingInformationFragment();
        processingInformationFragment.setArguments(bundle);


        fragmentList.add(reportingInformationFragment);
        fragmentList.add(processingInformationFragment);
        // The fragments are hosted in material_activity_report_info_fl, and switching tabs swaps
        // which fragment is shown there.
        mTabLayout.setTabData(mTabEntities, this, R.id.material_activity_report_info_fl, fragmentList);

        // The screen opens on the reporting-information tab.
        mTabLayout.setCurrentTab(0);

        // Without a bean, the header keeps whatever text the layout gives it.
        if (materialErrorBean != null) {
            mExceptionNameTv.setText(materialErrorBean.getItemsClassName());
            mExceptionNumberTv.setText(materialErrorBean.getItemsObjNo());
        }
    }

    @Override
    protected void initEvent() {

    }

    public MaterialErrorBean getMaterialErrorBean() {
        return materialErrorBean;
    }
}

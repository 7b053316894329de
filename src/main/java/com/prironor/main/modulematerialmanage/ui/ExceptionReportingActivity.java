/*
 * Hosts the material exception screen: six status fragments behind a tab bar, a button that opens
 * AddExceptionActivity and a toolbar icon that opens QueryExceptionActivity. Tab titles come from
 * a string array and are paired by position with the fragment list. The tab layout swaps those
 * fragments inside the frame view. No presenter is created, since the screen only routes to
 * fragments and other activities. The add button is shown only when the permission check on its
 * code passes, while the query icon is always made visible.
 */
package com.prironor.main.modulematerialmanage.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.modulebase.ArouterUtil;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.entity.TabEntity;
import com.prironor.main.modulematerialmanage.ui.exception.AddExceptionActivity;
import com.prironor.main.modulematerialmanage.ui.exception.QueryExceptionActivity;
import com.prironor.main.modulematerialmanage.ui.fragment.ExceptionAcceptedFragment;
import com.prironor.main.modulematerialmanage.ui.fragment.ExceptionCompletedFragment;
import com.prironor.main.modulematerialmanage.ui.fragment.ExceptionDismissedFragment;
import com.prironor.main.modulematerialmanage.ui.fragment.ExceptionProcessingFragment;
import com.prironor.main.modulematerialmanage.ui.fragment.ExceptionReportedFragment;
import com.prironor.main.modulematerialmanage.ui.fragment.ExceptionRevokedFragment;

import java.util.ArrayList;

/**
 * 功能: 物资异常上报页面
 **/
@Route(path = ArouterUtil.MATERIAL_EXCEPTION_REPORTING)
public class ExceptionReportingActivity extends BaseActivity<BasePresenter<IBaseView>> {

    private CommonTabLayout mTabLayout;
    private Button mReportingBtn;

    /**
     * Left empty, so the screen runs without a presenter.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    protected int initLayout() {
        return R.layout.material_activity_exception_reporting;
    }

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.material_exception_reporting));
        // The option icon is made visible here and wired to the query screen in initEvent.
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mTabLayout = findViewById(R.id.material_activity_exception_reporting_tab);
        mReportingBtn = findViewById(R.id.material_exception_report_btn);

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // Titles pair with fragments by index, so the order of this array decides which title each
        // fragment below gets.
        String[] title = getResources().getStringArray(R.array.material_exception_report);
        for (String s : title) {
            mTabEntities.add(new TabEntity(s));
        }

        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new ExceptionReportedFragment());
        mFragments.add(new ExceptionRevokedFragment());
        mFragments.add(new ExceptionDismissedFragment());
        mFragments.add(new ExceptionAcceptedFragment());
        mFragments.add(new ExceptionProcessingFragment());
        mFragments.add(new ExceptionCompletedFragment());
        // The tab layout places the fragments in the given frame layout and switches between them
        // as tabs are selected.
        mTabLayout.setTabData(mTabEntities, this,
                R.id.material_activity_exception_reporting_fl,
                mFragments);
        // Opens on the first fragment in the list.
        mTabLayout.setCurrentTab(0);

        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        // Without the permission the button is GONE, so it takes no space and its listener in
        // initEvent cannot be reached.
        if (permissionAccess.hasPermissionByCode("Z.01.25.03")) {
            mReportingBtn.setVisibility(View.VISIBLE);
        }else {
            mReportingBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        // Neither activity gets extras, so each one starts without any data from this screen.
        mReportingBtn.setOnClickListener(view -> startActivity(new Intent(this, AddExceptionActivity.class)));
        mToolbarOptionIv.setOnClickListener(view -> startActivity(new Intent(this, QueryExceptionActivity.class)));
    }
}

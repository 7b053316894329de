package com.prironor.tms.moduledispatchmanage.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.modulebase.ArouterUtil;
import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.tms.moduledispatchmanage.R;
import com.prironor.tms.moduledispatchmanage.entity.TabEntity;

import java.util.ArrayList;

@Route(path = ArouterUtil.TASK_MANAGE)
public class TaskManageActivity extends BaseActivity {

    private CommonTabLayout tabLayout;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab titles. Title i must match fragment i in mFragments below.
     */
    private String[] mTitles = {"待接单", "已接单", "已拒绝", "已到达", "已完成"};

    /**
     * initView adds the five tabs anew, each with its status, and opens the first, so tabs saved
     * by an earlier instance of this screen (before a configuration change) are not restored:
     * they could not be made again without their status, and the tab bar keeps no saved selection
     * either.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int initLayout() {
        return R.layout.act_task_manage;
    }

    @Override
    protected void initView() {
        setToolbarTitle("任务管理");
        tabLayout = (CommonTabLayout) findViewById(R.id.task_tab_layout);
        tabLayout.setSaveEnabled(false);
        for (String mTitle : mTitles) {
            mTabEntities.add(new TabEntity(mTitle));
        }

        // Each fragment lists one status code, in the same order as mTitles. TaskManageFragment
        // moves tasks between tabs with these codes; for example, refusing sets "68805", the third
        // tab.
        mFragments.add(new TaskManageFragment("68801"));
        mFragments.add(new TaskManageFragment("68802"));
        mFragments.add(new TaskManageFragment("68805"));
        mFragments.add(new TaskManageFragment("68803"));
        mFragments.add(new TaskManageFragment("68804"));

        // The fragments are hosted in task_frame_layout, one per tab.
        tabLayout.setTabData(mTabEntities, this, R.id.task_frame_layout, mFragments);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        tabLayout.setCurrentTab(0);
    }

    @Override
    protected void initEvent() {

    }
}

/*
 * Shows one delivery task as two tabs, a list fragment and a map fragment, switched by
 * CommonTabLayout inside one container. The "deliveryId" extra is read in initPresenter and passed
 * to both fragments through one shared Bundle. Tab titles come from a string array resource.
 */
package com.prironor.main.moduledispatch.dispatchtask;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.bean.TabEntity;
import com.prironor.main.moduledispatch.fragments.TaskDetailsListFragment;
import com.prironor.main.moduledispatch.fragments.TaskDetailsMapFragment;

import java.util.ArrayList;

/**
 * description 任务详情
 */

public class DispatchTaskDetailsActivity extends BaseActivity {
    private TextView mCarNoTv;
    private TextView mCarTypeTv;

    private CommonTabLayout mTabLayout;

    @Override
    protected void initPresenter() {
        if (getIntent() != null){
            mDeliveryId = getIntent().getStringExtra("deliveryId");
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_task_details;
    }

    /**
     * The field initializer runs when the object is built, before initPresenter, so a value read
     * from the intent is not overwritten.
     */
    private String mDeliveryId = "";

    @Override
    protected void initView() {
        setToolbarTitle("派送任务详情");
        initViewLayout();

        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        for (String txt : getResources().getStringArray(R.array.dispatch_confirmation_tab)) {
            tabList.add(new TabEntity(txt));
        }

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        Bundle bundle = new Bundle();
        // The key is added only when there is an id, so the fragments see either a real id or no
        // "deliveryId" argument at all.
        if (!TextUtils.isEmpty(mDeliveryId)){
            bundle.putString("deliveryId", mDeliveryId);
        }
        TaskDetailsListFragment taskDetailsListFragment = new TaskDetailsListFragment();
        taskDetailsListFragment.setArguments(bundle);
        TaskDetailsMapFragment taskDetailsMapFragment = new TaskDetailsMapFragment();
        taskDetailsMapFragment.setArguments(bundle);

        fragmentList.add(taskDetailsListFragment);
        fragmentList.add(taskDetailsMapFragment);
        // Each tab at index i shows fragmentList[i] in dispatch_task_details_fl, so the list
        // fragment is tab 0 and the map fragment is tab 1.
        mTabLayout.setTabData(tabList, this, R.id.dispatch_task_details_fl, fragmentList);
        mTabLayout.setCurrentTab(0);
    }

    private void initViewLayout() {
        mCarNoTv = findViewById(R.id.dispatch_item_car_no_tv);
        mCarTypeTv = findViewById(R.id.dispatch_item_car_type_tv);

        mTabLayout = findViewById(R.id.dispatch_task_details_tab);
    }

    @Override
    protected void initEvent() {
        // The car number and type are fixed strings; nothing is taken from the task.
        mCarNoTv.setText("豫A88888");
        mCarTypeTv.setText("箱货中巴");
    }
}

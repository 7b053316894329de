/*
 * Shows the pre-order query results in two tabs, unconfirmed and confirmed, each backed by a
 * shared single fragment instance. initView reads the QueryPreOrderParam that the query screen put
 * into the extras and hands that same object to both fragments. It then binds the tab entities and
 * fragments to the frame layout through CommonTabLayout and opens the first tab.
 */
package com.prironor.main.modulepreorder.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.entity.TabEntity;
import com.prironor.main.modulepreorder.entity.param.QueryPreOrderParam;

import java.util.ArrayList;

/**
 * PreOrderListActivity 查询结果
 *
 */
public class PreOrderListActivity extends BaseActivity {

    /**
     * Fragments in tab order; index i pairs with mTitles[i] and mTabEntities[i], so position 0 is
     * the unconfirmed list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles = {"未确认", "已确认"};

    /**
     * initView adds both tabs anew with the launch param and opens the first, so tabs saved by an
     * earlier instance of this screen (before a configuration change) are not restored beside them
     * without it, and the tab bar keeps no saved selection either.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    protected int initLayout() {
        return R.layout.preorder_activity_pre_order_list;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        setToolbarTitle("订单确认");
        // The extra is keyed by the class name, the same key PreOrderQueryActivity uses when it
        // starts this screen.
        QueryPreOrderParam queryPreOrderParam = (QueryPreOrderParam) getIntent().getExtras().getSerializable(QueryPreOrderParam.class.getName());
        CommonTabLayout tabLayout = findViewById(R.id.preorderList_tab_layout);
        tabLayout.setSaveEnabled(false);
        for (String title : mTitles) {
            mTabEntities.add(new TabEntity(title));
        }

        // getInstance returns a static shared object, so the fragment added here is the same one
        // given the param below.
        mFragments.add(PreOrderUnconfirmFragment.getInstance());
        mFragments.add(PreOrderConfirmedFragment.getInstance());

        // Both fragments hold one param object, so the status and paging fields the unconfirmed
        // fragment writes into it are also on the object the confirmed fragment holds.
        PreOrderUnconfirmFragment.getInstance().setQueryPreOrderParam(queryPreOrderParam);
        PreOrderConfirmedFragment.getInstance().setQueryPreOrderParam(queryPreOrderParam);

        // Given the container id and the fragment list, the tab layout swaps fragments in the
        // frame by itself on selection, which is why the listener below does nothing.
        tabLayout.setTabData(mTabEntities, this, R.id.preorderList_frame_layout, mFragments);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFragments != null) {
            mFragments =null;
        }
        if (mTabEntities != null) {
            mTabEntities = null;
        }
    }
}

/*
 * Lays out four status fragments in a ViewPager tied to a TabLayout, then relabels the tabs. The
 * screen has no presenter and no events, so its whole setup happens in initView.
 */
package com.prironor.tms.main.modulerenounce.ui.activity;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.prironor.main.core.adapter.ViewPagerAdapterForFg;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.tms.main.modulerenounce.R;
import com.prironor.tms.main.modulerenounce.ui.fragment.RenounceAppliedFragment;
import com.prironor.tms.main.modulerenounce.ui.fragment.RenounceAuditedFragment;
import com.prironor.tms.main.modulerenounce.ui.fragment.RenounceCanceledFragment;
import com.prironor.tms.main.modulerenounce.ui.fragment.RenounceRejectedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 弃货管理: the renounce orders in four tabs by status (applied, audited, rejected, canceled).
 */
@Route(path = ArouterUtil.RENOUNCE_MANAGE)
public class RenounceOrderListActivity extends BaseActivity {

    @Override
    protected void initPresenter() {
    }

    @Override
    protected int initLayout() {
        return R.layout.renounce_activity_renounce_order_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("弃货管理");
        // This list order defines the tab order, and it must stay aligned with the titles array
        // below.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new RenounceAppliedFragment());
        fragments.add(new RenounceAuditedFragment());
        fragments.add(new RenounceRejectedFragment());
        fragments.add(new RenounceCanceledFragment());
        ViewPager viewPager = findViewById(R.id.renounceOrderList_viewPager);
        // The limit equals the page count (4), so all four fragments stay alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new ViewPagerAdapterForFg(getSupportFragmentManager(), fragments));
        TabLayout tabLayout = findViewById(R.id.renounceOrderList_tabLayout);
        // setupWithViewPager creates one tab per adapter page. The texts are set afterwards, so
        // the titles below are what the user sees.
        tabLayout.setupWithViewPager(viewPager);
        String[] titles = {"已申请", "已审核", "已驳回", "已取消"};
        // getTabAt(i) only exists for i below the fragment count. The titles array must not be
        // longer than the fragments list.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
    }

    @Override
    protected void initEvent() {
    }
}

/*
 * Creates the three page fragments once, in a fixed order, and returns them by position, so the
 * same instance comes back for an index on every call.
 */
package com.prironor.main.modulemain.utils;

import androidx.fragment.app.Fragment;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.modulemain.ui.fragment.MainHomeNewFragment;
import com.prironor.main.modulemain.ui.home.UserFragment;
import com.prironor.main.modulereport.ui.fragment.ReportFragment;

import java.util.ArrayList;
import java.util.List;

//fragment页面工厂
public class FragmentFactory {
    /**
     * Holds MainHomeNewFragment at index 0, ReportFragment at 1 and UserFragment at 2, so callers'
     * positions must follow this order.
     */
    List<BaseFragment> fragmentList;                //fragment列表

    public FragmentFactory() {
        initFragment();
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new MainHomeNewFragment());
        fragmentList.add(new ReportFragment());
        fragmentList.add(new UserFragment());
    }

    /**
     * Valid positions are 0 to 2; ArrayList.get throws IndexOutOfBoundsException for any other
     * value.
     */
    public Fragment getFragment(int position) {
        return fragmentList.get(position);
    }

    /**
     * After this call the list is null, so getFragment must not be called again on this factory.
     */
    public void clearFragment() {
        fragmentList.clear();
        fragmentList = null;
    }

}

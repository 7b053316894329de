/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry; the pager asks for the
 * count and then for the fragment at each position from 0 up.
 */
package com.prironor.main.core.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prironor.main.core.ui.BaseFragment;

import java.util.List;

/**
 * ViewPager的Fragment适配器
 */
public class ViewPagerAdapterForFg extends FragmentPagerAdapter {

    /**
     * Kept as given, so later changes to the list change what the pager sees.
     */
    private final List<BaseFragment> mFragments;

    public ViewPagerAdapterForFg(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}

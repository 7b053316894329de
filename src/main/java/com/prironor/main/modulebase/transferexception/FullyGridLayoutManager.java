/*
 * Subclass of the stock grid layout manager that passes its constructor arguments through
 * unchanged and differs only in answering false when asked whether it can scroll vertically.
 */
package com.prironor.main.modulebase.transferexception;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局：按内容撑开全部行，自身不滚动，放在 ScrollView 中时由外层滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

package com.prironor.main.core.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;

/**
 * 可勾选列表适配器: rows whose models carry their own selected flag (BaseSelectBean).
 */
public abstract class BaseSelectRecyclerViewAdapter<M extends BaseSelectBean> extends BGARecyclerViewAdapter<M> {

    public BaseSelectRecyclerViewAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        super(recyclerView, defaultItemLayoutId);
    }

    /**
     * How many rows are selected.
     */
    public int getSelectCount() {
        int count = 0;
        for (M model : mData) {
            if (model.isSelect()) {
                count++;
            }
        }
        return count;
    }
}

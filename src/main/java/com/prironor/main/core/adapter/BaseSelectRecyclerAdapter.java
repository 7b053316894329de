package com.prironor.main.core.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 可选择列表适配器: a list whose rows can be marked as selected.
 */
public abstract class BaseSelectRecyclerAdapter<M> extends BGARecyclerViewAdapter<M> {

    public BaseSelectRecyclerAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        super(recyclerView, defaultItemLayoutId);
    }

    /**
     * Positions of the selected rows, in ascending order.
     */
    private final Set<Integer> mSelectedPositions = new TreeSet<>();

    public boolean isSelected(int position) {
        return mSelectedPositions.contains(position);
    }

    /**
     * Selects the row when it is not selected, else clears it.
     */
    public void switchSelectedState(int position) {
        if (!mSelectedPositions.remove(position)) {
            mSelectedPositions.add(position);
        }
        notifyDataSetChanged();
    }

    public void selectAllItems() {
        for (int i = 0; i < getItemCount(); i++) {
            mSelectedPositions.add(i);
        }
        notifyDataSetChanged();
    }

    public void clearSelectedState() {
        mSelectedPositions.clear();
        notifyDataSetChanged();
    }

    public int getSelectedItemCount() {
        return mSelectedPositions.size();
    }

    /**
     * The selected models, in list order.
     */
    public List<M> getSelectedItemList() {
        List<M> list = new ArrayList<>();
        for (int position : mSelectedPositions) {
            if (position < getItemCount()) {
                list.add(getItem(position));
            }
        }
        return list;
    }
}

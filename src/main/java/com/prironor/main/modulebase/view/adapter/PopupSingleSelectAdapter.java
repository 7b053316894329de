/*
 * Generic list adapter that fills every row of one fixed layout with String.valueOf of its item,
 * so the shown text is the item's toString result and a null item shows as "null".
 */
package com.prironor.main.modulebase.view.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulebase.R;

/**
 * 单选弹窗列表，每行显示一项的 toString 文本
 */
public class PopupSingleSelectAdapter<T> extends BGARecyclerViewAdapter<T> {

    public PopupSingleSelectAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_base_single_select_spiner_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, T model) {
        helper.setText(R.id.item_base_single_select_name_tv, String.valueOf(model));
    }
}

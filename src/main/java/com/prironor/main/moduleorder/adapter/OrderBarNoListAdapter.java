/*
 * Shows label numbers, one per row, each with a check box. The selection lives in
 * BaseSelectRecyclerAdapter and is read through isSelected on every bind. The box is registered as
 * an item child, so its checked changes reach the adapter's item-child listeners.
 */
package com.prironor.main.moduleorder.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter;
import com.prironor.main.moduleorder.R;

/**
 * 补打子单列表: a label number per row with a check box showing whether it is selected.
 */
public class OrderBarNoListAdapter extends BaseSelectRecyclerAdapter<String> {

    public OrderBarNoListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.order_item_order_reprint);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Turns checked changes of the box into item-child events, which listeners on the adapter
        // receive.
        helper.setItemChildCheckedChangeListener(R.id.item_order_reprint_select_cbx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        helper.setText(R.id.item_order_reprint_orderBarNo_tv, model);
        // Sets the box from the selection state on every bind, so a recycled row never keeps the
        // previous row's check.
        helper.setChecked(R.id.item_order_reprint_select_cbx, isSelected(position));
    }
}

/*
 * Binds each TransportLoadingItem of a transport's loading list to one row of
 * transport_item_loading. The row shows the number, the item description and a line of piece
 * counts. It also registers two child views for clicks, so the screen's single item-child listener
 * can tell a tap on the row from a tap on the load label by the view's id.
 */
package com.prironor.main.moduletransport.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.moduletransport.R;
import com.prironor.main.moduletransport.entity.bean.TransportLoadingItem;

/**
 * 运输单装车列表：运单号、品名、总件数/库存/已装；点行看标签，整单装车
 */
public class TransportLoadingAdapter extends BGARecyclerViewAdapter<TransportLoadingItem> {

    public TransportLoadingAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.transport_item_loading);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TransportLoadingItem model) {
        helper.setText(R.id.transport_item_loading_orderNo_tv, model.getNo());
        helper.setText(R.id.transport_item_loading_itemDesc_tv, model.getItemDesc());
        // All three counts are ints formatted with %d. For example, 10 in total, 8 in stock and 3
        // loaded reads 总10 库存8 已装3.
        helper.setText(R.id.transport_item_loading_qty_tv,
                String.format("总%d 库存%d 已装%d", model.getItemQty(), model.getLocalQty(), model.getSelectQty()));
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Both ids report to the same item-child listener. The loading screen treats the load
        // label as loading the whole order, and any other click as opening that order's labels.
        helper.setItemChildClickListener(R.id.transport_item_loading_root_ll);
        helper.setItemChildClickListener(R.id.transport_item_loading_load_tv);
    }
}

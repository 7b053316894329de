/*
 * Binds one fee line per row: the item name and its fee, with the fee formatted by
 * CommonUtil.formatNum. No child views are registered for clicks.
 */
package com.prironor.tms.main.modulejumeng.order.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.bean.BeeAmountItem;

public class BeeOrderAmountItemAdapter extends BGARecyclerViewAdapter<BeeAmountItem> {
    public BeeOrderAmountItemAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_bee_order_amount_info);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BeeAmountItem model) {
        helper.setText(R.id.item_bee_order_amount_name_tv,model.getItem());
        // The fee is formatted before display instead of being set raw.
        helper.setText(R.id.item_bee_order_amount_value_tv,CommonUtil.formatNum(model.getItemFee()));
    }
}

/*
 * Binds each line-loading record to a row showing its billing department name, order count, item
 * quantity and freight amount, each number as String.valueOf text. A tap on a row's root layout is
 * reported as an item-child click for the owning screen to handle.
 */
package com.prironor.main.modulevoyageload.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.entity.bean.LineLoadingBean;

public class LineLoadingAdapter extends BGARecyclerViewAdapter<LineLoadingBean> {

    public LineLoadingAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.voyage_load_item_line_loading);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_line_loading_root_ll);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, LineLoadingBean model) {
        helper.setText(R.id.item_line_loading_dept_name_tv, model.getBillDeptName());
        helper.setText(R.id.item_line_loading_count_tv, String.valueOf(model.getOrderCount()));
        helper.setText(R.id.item_line_loading_qty_tv, String.valueOf(model.getItemQty()));
        // The field with the volume id is filled with the freight amount.
        helper.setText(R.id.item_line_loading_volume_tv, String.valueOf(model.getAmountFreight()));
    }

}

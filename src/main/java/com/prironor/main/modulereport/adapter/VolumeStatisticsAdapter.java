/*
 * Shows volume statistics results as a list. Each row takes one VolumeBean with its billing
 * department name, item quantity, volume amount and surplus amount, and the whole row is
 * registered as a clickable child.
 */
package com.prironor.main.modulereport.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.bean.VolumeBean;

/**
 * 方量统计，结果展示
 */
public class VolumeStatisticsAdapter extends BGARecyclerViewAdapter<VolumeBean> {
    public VolumeStatisticsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.report_activity_item_volume_statistics);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // The click is registered on the root layout, so a tap anywhere on the row reaches the
        // adapter's item-child click listener.
        helper.setItemChildClickListener(R.id.item_volume_root_ll);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, VolumeBean model) {
        // The department name is set as is, while the numeric fields below go through
        // String.valueOf before display.
        helper.setText(R.id.item_volume_bill_dept_name_tv, model.getBillDeptName());
        helper.setText(R.id.item_volume_qty_tv, String.valueOf(model.getItemQty()));
        helper.setText(R.id.item_volume_volume_tv, String.valueOf(model.getAmount()));
        helper.setText(R.id.item_volume_surplus_goods_tv, String.valueOf(model.getSurplusAmount()));
    }
}

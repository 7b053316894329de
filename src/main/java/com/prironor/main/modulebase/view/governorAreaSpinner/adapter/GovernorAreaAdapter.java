/*
 * Binds GovernorArea items into a fixed row layout. Each row's single text view gets the area's
 * name from getAreaName, and no other field of the area is shown.
 */
package com.prironor.main.modulebase.view.governorAreaSpinner.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.entity.bean.GovernorArea;

/**
 * 行政区域弹窗列表，每行显示区域名称
 */
public class GovernorAreaAdapter extends BGARecyclerViewAdapter<GovernorArea> {

    public GovernorAreaAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_governor_area_spiner_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GovernorArea model) {
        helper.setText(R.id.item_governor_area_name_tv, model.getAreaName());
    }
}

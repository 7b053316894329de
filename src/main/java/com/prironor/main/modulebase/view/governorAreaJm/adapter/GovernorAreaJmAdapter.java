/*
 * Binds each GovernorAreaJm into the governor-area row layout, showing only its name;
 * BGARecyclerViewAdapter creates the holders and calls fillData once per row.
 */
package com.prironor.main.modulebase.view.governorAreaJm.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulebase.R;

public class GovernorAreaJmAdapter extends BGARecyclerViewAdapter<GovernorAreaJm> {


    public GovernorAreaJmAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_governor_area_spiner_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GovernorAreaJm model) {
        helper.setText(R.id.item_governor_area_name_tv, model.getName());
    }
}

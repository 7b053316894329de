/*
 * Binds a list of address strings to rows of main_item_config_ip. Taps on each row's buttons are
 * routed to the adapter's item-child click listener.
 */
package com.prironor.main.modulemain.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulemain.R;

/**
 * 服务器地址列表：每行一个地址，带“使用”“编辑”“删除”三个按钮
 */
public class ConfigIpAdapter extends BGARecyclerViewAdapter<String> {

    public ConfigIpAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.main_item_config_ip);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Registering these three ids makes taps on the buttons reach that listener, which tells
        // them apart by view id.
        helper.setItemChildClickListener(R.id.item_url_confirm_btn);
        helper.setItemChildClickListener(R.id.item_url_update_btn);
        helper.setItemChildClickListener(R.id.item_url_delete_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        helper.setText(R.id.item_url_tv, model);
    }
}

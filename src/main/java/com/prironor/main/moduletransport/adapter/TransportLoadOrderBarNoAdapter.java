/*
 * Binds waybill labels into rows showing the label number, the loaded state and the current
 * department. The whole row layout is registered as an item-child click, so a tap anywhere on the
 * row reaches the host's listener with its position, and the listener can take that row's label
 * number.
 */
package com.prironor.main.moduletransport.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.moduletransport.R;
import com.prironor.main.moduletransport.entity.bean.TransportLoadOrderBarNoBean;

/**
 * 运单标签列表：标签号、已装/未装、所在部门；点行取标签号
 */
public class TransportLoadOrderBarNoAdapter extends BGARecyclerViewAdapter<TransportLoadOrderBarNoBean> {

    public TransportLoadOrderBarNoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.transport_item_load_orderbarno);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TransportLoadOrderBarNoBean model) {
        helper.setText(R.id.transport_item_orderBarNo_tv, model.getOrderBarNo());
        // Only isLoaded 1 shows 已装; any other value, 0 included, shows 未装.
        helper.setText(R.id.transport_item_orderBarNo_isLoad_tv, model.getIsLoaded() == 1 ? "已装" : "未装");
        helper.setText(R.id.transport_item_orderBarNo_dept_tv, model.getCurrentDeptName());
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registering the root layout makes the entire row a click target rather than a single
        // child view.
        helper.setItemChildClickListener(R.id.transport_item_orderBarNo_root_ll);
    }
}

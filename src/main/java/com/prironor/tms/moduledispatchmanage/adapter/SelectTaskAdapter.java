/*
 * Shows TaskOrderListBean orders with one checkbox per row, built on BaseSelectRecyclerAdapter.
 * The checked state is read from the model on each bind. The checkbox is registered as a
 * checked-change source, so the hosting screen can react to selection changes.
 */
package com.prironor.tms.moduledispatchmanage.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.tms.moduledispatchmanage.R;
import com.prironor.tms.moduledispatchmanage.entity.TaskOrderListBean;

public class SelectTaskAdapter extends BaseSelectRecyclerAdapter<TaskOrderListBean> {

    public SelectTaskAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_select_task);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Keeps the base class's child listener setup, then adds the checkbox's checked-change
        // listener.
        super.setItemChildListener(helper, viewType);
        helper.setItemChildCheckedChangeListener(R.id.item_select_task_list_select_cb);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TaskOrderListBean model) {
        // Restores the checkbox from model.isSelect on every bind, so a recycled row shows the
        // selection of its current order; the selection itself lives in the bean.
        helper.setChecked(R.id.item_select_task_list_select_cb, model.isSelect());
        helper.setText(R.id.item_select_task_list_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.item_select_task_list_status_tv, model.getOrderStatusValue());
        helper.setText(R.id.item_select_task_list_type_tv, model.getOrderTypeValue());
        // The truck code is set directly, without judgmentTxtValue.
        helper.setText(R.id.item_select_task_list_numberPlate_tv, model.getTruckCode());
        // Weight and volume are concatenated into strings and then formatted by judgmentCostValue.
        helper.setText(R.id.item_select_task_list_loadedKgs_tv, CommonUtil.judgmentCostValue("" + model.getGoodsKgs()));
        helper.setText(R.id.item_select_task_list_loadedCbm_tv, CommonUtil.judgmentCostValue("" + model.getGoodsCbm()));

    }
}

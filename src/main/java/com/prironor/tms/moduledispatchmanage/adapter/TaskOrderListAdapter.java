/*
 * Binds each dispatch order record to one row of item_task_order_list: order number, status, type,
 * truck plate, and formatted weight and volume. The row's delete and modify buttons are registered
 * as child-click sources for the hosting screen.
 */
package com.prironor.tms.moduledispatchmanage.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.tms.moduledispatchmanage.R;
import com.prironor.tms.moduledispatchmanage.entity.TaskOrderListBean;

public class TaskOrderListAdapter extends BGARecyclerViewAdapter<TaskOrderListBean> {

    public TaskOrderListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_task_order_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TaskOrderListBean model) {
        helper.setText(R.id.item_task_order_list_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.item_task_order_list_status_tv, model.getOrderStatusValue());
        helper.setText(R.id.item_task_order_list_type_tv, model.getOrderTypeValue());
        helper.setText(R.id.item_task_order_list_numberPlate_tv, model.getTruckCode());
        helper.setText(R.id.item_task_order_list_loadedKgs_tv, CommonUtil.judgmentCostValue(model.getGoodsKgs() + "") + "kg");
        helper.setText(R.id.item_task_order_list_loadedCbm_tv, CommonUtil.judgmentCostValue(model.getGoodsCbm() + "") + "m\u00b3");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        helper.setItemChildClickListener(R.id.item_task_order_list_delete_btn);
        helper.setItemChildClickListener(R.id.item_task_order_list_modify_btn);
    }
}

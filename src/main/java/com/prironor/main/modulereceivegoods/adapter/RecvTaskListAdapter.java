/*
 * Binds each RecvTaskListBean to a recvgoods_item_recv_task_recycler row through the BGA base
 * adapter. fillData writes the truck code, status text, a formatted assignment time and three
 * totals. setItemChildListener registers the row root and the refuse, accept, start and end
 * controls, so taps on them go to the adapter's item-child click listener, where the caller tells
 * them apart by view id.
 */
package com.prironor.main.modulereceivegoods.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulereceivegoods.R;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskListBean;

public class RecvTaskListAdapter extends BGARecyclerViewAdapter<RecvTaskListBean> {

    public RecvTaskListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.recvgoods_item_recv_task_recycler);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RecvTaskListBean model) {
        helper.setText(R.id.item_recvTask_truckNo_tv, model.getTruckCode());
        helper.setText(R.id.item_recvTask_orderStatus_tv, model.getTaskStatusValue());
        // The long insTime goes to DateUtil for formatting, and the result is appended after a
        // fixed label.
        helper.setText(R.id.item_recvTask_time_tv, "指派时间: " + DateUtil.formatUnixToString2(model.getInsTime()));
        // Appending "" turns each value into its string form before judgmentTxtValue gets it, so
        // the three totals reach it the same way whatever their type.
        helper.setText(R.id.item_recvTask_jhOrderCount_tv, CommonUtil.judgmentTxtValue(model.getReceiveOrder() + ""));
        helper.setText(R.id.item_recvTask_jhWeight_tv, CommonUtil.judgmentTxtValue(model.getReceiveKgs() + ""));
        helper.setText(R.id.item_recvTask_jhCube_tv, CommonUtil.judgmentTxtValue(model.getReceiveCbm() + ""));
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_recvTask_rootLl);
        helper.setItemChildClickListener(R.id.item_recvTask_refused_tv);
        helper.setItemChildClickListener(R.id.item_recvTask_accept_tv);
        helper.setItemChildClickListener(R.id.item_recvTask_start_tv);
        helper.setItemChildClickListener(R.id.item_recvTask_end_btn);
    }
}

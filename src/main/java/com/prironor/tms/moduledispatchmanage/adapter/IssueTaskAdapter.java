/*
 * Binds TaskManageBean dispatch tasks to item_issue_task rows through the BGA recycler adapter.
 * fillData sets every text field of a row for its model. setItemChildListener marks two child
 * views as click sources, which the hosting screen tells apart by view id.
 */
package com.prironor.tms.moduledispatchmanage.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.tms.moduledispatchmanage.R;
import com.prironor.tms.moduledispatchmanage.entity.TaskManageBean;

public class IssueTaskAdapter extends BGARecyclerViewAdapter<TaskManageBean> {


    public IssueTaskAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_issue_task);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TaskManageBean model) {
        helper.setText(R.id.item_issue_task_list_orderNo_tv, model.getDispatchNo());
        helper.setText(R.id.item_issue_task_list_status_tv, model.getDispatchStatusValue());
        // The type field is set to an empty string on every bind, so a recycled row shows no
        // leftover text.
        helper.setText(R.id.item_issue_task_list_type_tv, "");
        // Destination, plate, driver and mobile go through judgmentTxtValue, while dispatch number
        // and status are set unchanged.
        helper.setText(R.id.item_issue_task_list_dest_tv, CommonUtil.judgmentTxtValue(model.getDiscDeptName()));
        helper.setText(R.id.item_issue_task_list_numberPlate_tv, CommonUtil.judgmentTxtValue(model.getTruckCode()));
        helper.setText(R.id.item_issue_task_list_driver_tv, CommonUtil.judgmentTxtValue(model.getDriverName()));
        helper.setText(R.id.item_issue_task_list_driverMobile_tv, CommonUtil.judgmentTxtValue(model.getDriverMobile()));
        // The counts are turned into strings with String.valueOf before they are set as text.
        helper.setText(R.id.item_issue_task_list_orderCount_tv, String.valueOf(model.getOrderQty()));
        helper.setText(R.id.item_issue_task_list_containerCount_tv, String.valueOf(model.getTotalContainer()));
        // Weight and volume are turned into strings by concatenation before judgmentCostValue
        // formats them.
        helper.setText(R.id.item_issue_task_list_loadedKgs_tv, CommonUtil.judgmentCostValue("" + model.getTotalKgs()));
        helper.setText(R.id.item_issue_task_list_loadedCbm_tv, CommonUtil.judgmentCostValue("" + model.getTotalCbm()));

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Both the issue button and the whole row root produce item-child click events.
        helper.setItemChildClickListener(R.id.item_issue_task_list_issue_btn);
        helper.setItemChildClickListener(R.id.item_issue_task_list_root_ll);
    }
}

/*
 * Binds DispatchOrderBean orders to item_issue_task_details rows. It reuses the issue-task view id
 * names, fills order number, status, type, plate, weight and volume from the bean, and leaves the
 * driver and count fields without bean data.
 */
package com.prironor.tms.moduledispatchmanage.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.tms.moduledispatchmanage.R;
import com.prironor.tms.moduledispatchmanage.entity.DispatchOrderBean;

public class IssueTaskDetailsAdapter extends BGARecyclerViewAdapter<DispatchOrderBean> {

    public IssueTaskDetailsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_issue_task_details);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DispatchOrderBean model) {
        helper.setText(R.id.item_issue_task_list_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.item_issue_task_list_status_tv, model.getOrderStatusValue());
        helper.setText(R.id.item_issue_task_list_type_tv, model.getOrderTypeValue());
        helper.setText(R.id.item_issue_task_list_numberPlate_tv, CommonUtil.judgmentTxtValue(model.getTruckCode()));
        // The driver and mobile fields are filled from an empty string rather than from bean data.
        helper.setText(R.id.item_issue_task_list_driver_tv, CommonUtil.judgmentTxtValue(""));
        helper.setText(R.id.item_issue_task_list_driverMobile_tv, CommonUtil.judgmentTxtValue(""));
        // The count fields are cleared on each bind, so recycled rows show no earlier values.
        helper.setText(R.id.item_issue_task_list_orderCount_tv, "");
        helper.setText(R.id.item_issue_task_list_containerCount_tv, "");
        helper.setText(R.id.item_issue_task_list_loadedKgs_tv, CommonUtil.judgmentCostValue("" + model.getGoodsKgs()));
        helper.setText(R.id.item_issue_task_list_loadedCbm_tv, CommonUtil.judgmentCostValue("" + model.getGoodsCbm()));

    }

    /**
     * No child views are registered here, so these rows raise no item-child click events.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
    }
}

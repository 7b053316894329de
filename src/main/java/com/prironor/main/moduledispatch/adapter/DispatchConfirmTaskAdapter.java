/*
 * Binds dispatch-history records into rows of the confirm-task list layout, one record per row.
 * The adapter framework calls setItemChildListener to wire click handling and fillData to copy
 * each record's delivery number, truck, status, date, delivery staff, goods totals, counts and
 * amounts into the row's text views.
 */
package com.prironor.main.moduledispatch.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;

/**
 * @Package com.prironor.main.moduledispatch.adapter
 * @Description 派送已出库任务
 */
public class DispatchConfirmTaskAdapter extends BGARecyclerViewAdapter<DispatchCarHistoryBean> {


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registering the root layout sends a tap anywhere on the row to the item-child click
        // listener the owning screen sets on this adapter.
        helper.setItemChildClickListener(R.id.dispatch_item_delivery_task_root_ll);
    }

    public DispatchConfirmTaskAdapter(RecyclerView recyclerView, Context mcontext) {
        super(recyclerView, R.layout.dispatch_item_confirm_task);
        // mContext is a field inherited from the base adapter and is only assigned here.
        mContext = mcontext;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DispatchCarHistoryBean model) {
        helper.setText(R.id.dispatch_item_delivery_deliveryNo_tv, model.getDeliveryNo());
        helper.setText(R.id.dispatch_item_task_car_no_tv, model.getTruckCode());
        helper.setText(R.id.dispatch_item_task_status_tv, model.getDeliveryStatusValue());
        helper.setText(R.id.dispatch_item_delivery_date_tv, DateUtil.formatDate(model.getDeliveryTime()));
        // Joins department, deliverer name and mobile into one line, for example "DeptA / Li
        // 138...", with " / " after the department and a single space before the mobile.
        helper.setText(R.id.dispatch_item_delivery_info_tv, model.getDeliveryDeptName() + " / " + model.getDeliveryerName() + " " + model.getDeliveryerMobile());
        // Builds one summary line by string concatenation, for example 3 orders, 10 pieces, 25.5
        // Kg, 0.8 m³, freight 120 and fee 15 gives "3单 / 10件 / 25.5Kg / 0.8m³ / ¥120 / ¥15".
        helper.setText(R.id.dispatch_item_delivery_goods_tv, model.getOrderCount() + "单 / " + model.getTotalQty() + "件 / "
                + model.getTotalKgs() + "Kg / " + model.getTotalCbm() + "m³" + " / ¥" + model.getAffAmountFreight() + " / ¥" + model.getAffAmountShf());
        // The two counts and the two amounts on this and the next three lines go through
        // CommonUtil.judgmentCostValue rather than being shown raw.
        helper.setText(R.id.dispatch_item_delivery_count_tv, CommonUtil.judgmentCostValue(model.getBeConfirmedCount()));
        helper.setText(R.id.dispatch_item_delivery_sbCount_tv, CommonUtil.judgmentCostValue(model.getUnsuccessfulCount()));
        helper.setText(R.id.dispatch_item_delivery_ysAmount_tv, CommonUtil.judgmentCostValue(model.getReceivableAmount()));
        helper.setText(R.id.dispatch_item_delivery_ssAmount_tv, CommonUtil.judgmentCostValue(model.getReceivedAmount()));
    }
}

/*
 * Binds rows of orders already dispatched to a car: department, driver, totals, truck code, status
 * text and insert time via DateUtil.formatLongDate. The out-delivery action shows only for
 * deliveryStatus "16301" when the out-car permission holds. Its clicks reach the host as
 * item-child clicks.
 */
package com.prironor.main.moduledispatch.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;

/**
 * 已派车单列表 Adapter
 */
public class DispatchCarSendOrderAdapter extends BGARecyclerViewAdapter<DispatchCarHistoryBean> {

    /**
     * The permission is checked once, when the adapter instance is created, and the result is
     * reused for every row.
     */
    private boolean isDispathOut = new PermissionAccess(mContext).hasPermissionByCode(MenuPressionStatus.DISPATCH_OUT_CAR.toString());

    public DispatchCarSendOrderAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.dispatch_item_dispatch_car_send_order_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DispatchCarHistoryBean bean) {
        // Set in both branches so that a recycled row never keeps a visible button from an earlier
        // item.
        if ("16301".equals(bean.getDeliveryStatus()) && isDispathOut) {
            helper.setVisibility(R.id.item_dispatch_order_outDelivery_tv, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_dispatch_order_outDelivery_tv, View.GONE);
        }
        // Numeric totals are concatenated with "" so that setText receives text. The date shown is
        // the insert time, not the delivery time.
        helper.setText(R.id.item_dispatch_order_tv1, bean.getDeliveryDeptName())
                .setText(R.id.item_dispatch_order_tv2, bean.getTotalQty() + "")
                .setText(R.id.item_dispatch_order_tv3, bean.getDeliveryerName())
                .setText(R.id.item_dispatch_order_tv4, bean.getTotalKgs() + "")
                .setText(R.id.item_dispatch_order_tv5, bean.getDeliveryerMobile())
                .setText(R.id.item_dispatch_order_tv6, bean.getTotalCbm() + "")
                .setText(R.id.item_dispatch_order_tv7, bean.getAmountCod() + "")
                .setText(R.id.item_dispatch_order_tv8, bean.getAmountFreight() + "")
                .setText(R.id.item_dispatch_order_tv9, bean.getTotalAmount() + "")
                .setText(R.id.item_dispatch_order_num_tv, bean.getTruckCode())
                .setText(R.id.item_dispatch_order_tag_tv, bean.getDeliveryStatusValue())
                .setText(R.id.item_dispatch_order_date_tv, DateUtil.formatLongDate(bean.getInsTime()));
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Only the out-delivery button is registered here as a child click target.
        helper.setItemChildClickListener(R.id.item_dispatch_order_outDelivery_tv);
    }
}

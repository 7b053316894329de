/*
 * Binds change-request list rows: apply code, order number, and status, modify type and payment
 * way converted to display text by lookup helpers. The row's add button is registered as a
 * clickable child, so the owner's child-click listener receives its taps.
 */
package com.prironor.tms.main.modulejumeng.order.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.bean.ApplyStatusUtils;
import com.prironor.tms.main.modulejumeng.bean.ModifyTypeUtils;
import com.prironor.tms.main.modulejumeng.bean.PaymentWayUtils;
import com.prironor.tms.main.modulejumeng.order.bean.ChangeOrderListBean;

public class BeeChangeOrderAdapter extends BGARecyclerViewAdapter<ChangeOrderListBean> {
    public BeeChangeOrderAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_bee_change_order);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ChangeOrderListBean model) {
        helper.setText(R.id.item_bee_change_order_orderNo_tv,model.getApplyCode());
        // The raw status, type and payment codes are never shown directly; each passes through its
        // lookup helper first.
        helper.setText(R.id.item_bee_change_order_status_tv, ApplyStatusUtils.getStatusValue(model.getApplyStatus()));
        // Concatenating with "" turns the order number into text. A null object would print as
        // "null".
        helper.setText(R.id.item_bee_change_order_bee_order_tv, model.getOrderNumber()+"");
        helper.setText(R.id.item_bee_change_order_type_tv, ModifyTypeUtils.getModifyTypeValue(model.getModifyType()));
        helper.setText(R.id.item_bee_change_order_pay_way_tv, PaymentWayUtils.getPaymentWayValue(model.getPaymentWay()));
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // The base registration runs first, then the add button is added as the one extra
        // clickable child.
        helper.setItemChildClickListener(R.id.item_bee_change_order_add_btn);
    }
}

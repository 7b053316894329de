/*
 * Binds each BeeGoodsChangeBean to a row of the item_bee_goods_change layout. It fills five text
 * views from the bean's apply code, status, order number, modify type and payment way. Taps on the
 * row's add button are not handled here; they are registered so the adapter passes them to the
 * item-child click listener that the screen sets.
 */
package com.prironor.tms.main.modulejumeng.goods.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.bean.ApplyStatusUtils;
import com.prironor.tms.main.modulejumeng.bean.ModifyTypeUtils;
import com.prironor.tms.main.modulejumeng.bean.PaymentWayUtils;
import com.prironor.tms.main.modulejumeng.goods.bean.BeeGoodsChangeBean;

public class BeeGoodsChangeAdapter extends BGARecyclerViewAdapter<BeeGoodsChangeBean> {

    public  BeeGoodsChangeAdapter(RecyclerView recyclerview,String title) {
        super(recyclerview, R.layout.item_bee_goods_change);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BeeGoodsChangeBean model) {

        helper.setText(R.id.item_bee_change_order_orderNo_tv, model.getApplyCode());
        // The status, modify type and payment way go through the matching *Utils lookup instead of
        // being shown as stored.
        helper.setText(R.id.item_bee_change_order_status_tv,  ApplyStatusUtils.getStatusValue(model.getApplyStatus()));
        // Appending an empty string turns the order number into a String, whatever its declared
        // type.
        helper.setText(R.id.item_bee_change_order_bee_order_tv, model.getOrderNumber() + "");
        helper.setText(R.id.item_bee_change_order_type_tv, ModifyTypeUtils.getModifyTypeValue(model.getModifyType()));
        helper.setText(R.id.item_bee_change_order_pay_way_tv, PaymentWayUtils.getPaymentWayValue(model.getPaymentWay()));


    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // The super call keeps the base adapter's own registrations before the add button is added
        // as a click target.
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_bee_change_order_add_btn);
    }
}

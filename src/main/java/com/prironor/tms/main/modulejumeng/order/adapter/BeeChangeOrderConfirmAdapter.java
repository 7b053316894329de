/*
 * Binds change-request rows for the confirmation list with the same five fields as the plain
 * change-order rows. It also shows the applicant name and the audit time. Its check button is the
 * row child that reports clicks to the owner's listener.
 */
package com.prironor.tms.main.modulejumeng.order.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.bean.ApplyStatusUtils;
import com.prironor.tms.main.modulejumeng.bean.ModifyTypeUtils;
import com.prironor.tms.main.modulejumeng.bean.PaymentWayUtils;
import com.prironor.tms.main.modulejumeng.order.bean.ChangeOrderListBean;

public class BeeChangeOrderConfirmAdapter extends BGARecyclerViewAdapter<ChangeOrderListBean> {
    public BeeChangeOrderConfirmAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_bee_change_order_confirm);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ChangeOrderListBean model) {
        helper.setText(R.id.item_bee_change_order_orderNo_tv,model.getApplyCode());
        // Status, modify type and payment way are mapped from codes to display text before
        // binding.
        helper.setText(R.id.item_bee_change_order_status_tv, ApplyStatusUtils.getStatusValue(model.getApplyStatus()));
        helper.setText(R.id.item_bee_change_order_bee_order_tv, model.getOrderNumber()+"");
        helper.setText(R.id.item_bee_change_order_type_tv, ModifyTypeUtils.getModifyTypeValue(model.getModifyType()));
        helper.setText(R.id.item_bee_change_order_pay_way_tv, PaymentWayUtils.getPaymentWayValue(model.getPaymentWay()));
        // The applicant name is routed through judgmentTxtValue rather than set directly, unlike
        // the apply code above.
        helper.setText(R.id.item_bee_change_order_start_tv, CommonUtil.judgmentTxtValue(model.getApplyFromName()));
        // The audit time is converted by formatUnixToString from a Unix time value into display
        // text.
        helper.setText(R.id.item_bee_change_order_check_time_tv, DateUtil.formatUnixToString(model.getAuditTime()));
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Only the check button is registered beyond the base listeners.
        helper.setItemChildClickListener(R.id.item_bee_change_order_check_btn);
    }
}

/*
 * Binds PaymentAssistantBean records to payment_assistant_item rows through the BGA base adapter,
 * which calls setItemChildListener when a holder is built and fillData for each position. Each row
 * shows the business type, the amount and fee with a yuan sign, the pay type, a formatted
 * transaction time and a reprint button.
 */
package com.prironor.main.modulepay.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.entity.PaymentAssistantBean;

/**
 * 付款助手界面的adapter
 */
public class PaymentAssistantAdapter extends BGARecyclerViewAdapter<PaymentAssistantBean> {


    public PaymentAssistantAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.payment_assistant_item);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper, int viewType) {
        super.setItemChildListener(viewHolderHelper, viewType);
        // Registering the button id routes its taps to the adapter's item-child click listener
        // instead of the row click.
        viewHolderHelper.setItemChildClickListener(R.id.paymentAssistant_patchPrint);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PaymentAssistantBean model) {
        helper.setText(R.id.paymentAssistantItem_businessTypeTv, model.getBusinessTypeValue());
        helper.setText(R.id.paymentAssistantItem_transAmountTv, "¥" + model.getTransAmount());
        helper.setText(R.id.paymentAssistantItem_serviceFeeTv, "¥" + model.getServiceFee());
        helper.setText(R.id.paymentAssistantItem_payTypeTv, model.getPayTypeValue());
        helper.setText(R.id.paymentAssistantItem_transactionTimeTv, DateUtil.formatMillsOfDate(model.getTransactionTime()));
        // Both branches set visibility because rows are recycled and would otherwise keep the
        // previous item's state. The button is hidden only when the text equals "POS支付" exactly. A
        // null pay type value throws here, since equals is called on it.
        if (model.getPayTypeValue().equals("POS支付")){
            helper.getView(R.id.paymentAssistant_patchPrint).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.paymentAssistant_patchPrint).setVisibility(View.VISIBLE);
        }
    }
}

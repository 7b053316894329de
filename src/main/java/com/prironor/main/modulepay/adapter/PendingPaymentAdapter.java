/*
 * Binds PaymentOrderBean rows to pay_item_wait_pay through BGARecyclerViewAdapter. fillData writes
 * the text fields of each row, and setItemChildListener registers the three buttons, whose clicks
 * reach whatever item-child click listener the owner sets on the adapter.
 */
package com.prironor.main.modulepay.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.entity.PaymentOrderBean;

/**
 * 待支付订单列表: one row per payment order, with its cancel, detail and pay buttons.
 */
public class PendingPaymentAdapter extends BGARecyclerViewAdapter<PaymentOrderBean> {

    public PendingPaymentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.pay_item_wait_pay);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Only views registered here report child clicks; a new button in the item layout needs
        // its own line.
        helper.setItemChildClickListener(R.id.itemWaitPay_cancelBtn);
        helper.setItemChildClickListener(R.id.itemWaitPay_paymentDetailBtn);
        helper.setItemChildClickListener(R.id.itemWaitPay_paymentBtn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PaymentOrderBean model) {
        helper.setText(R.id.itemWaitPay_trxIdTv, model.getTrxId());
        helper.setText(R.id.itemWaitPay_businessTypeTv, model.getBusinessTypeValue());
        helper.setText(R.id.itemWaitPay_statusTv, model.getPaymentStatusValue());
        // The double is appended as Java prints it, so 12.5 shows as ¥12.5 and 12 as ¥12.0.
        helper.setText(R.id.itemWaitPay_amountTv, "¥" + model.getTransAmount());
        helper.setText(R.id.itemWaitPay_timeTv, DateUtil.formatUnixToString(model.getInsTime()));
    }
}

/*
 * Shows one row per unpaid collection batch. The BGA base adapter inflates the batch item layout
 * and calls fillData, which writes one batch's contract name, status, bank account, contact phone,
 * batch count and four amounts into the row's text views. No child view is given a click listener,
 * so the rows offer no per-button actions.
 */
package com.example.moudleaddpayment.cashtobank.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.example.moudleaddpayment.R;
import com.example.moudleaddpayment.cashtobank.bean.UnpaidBatchBean;
import com.prironor.main.core.util.CommonUtil;

/**
 * @description 未到帐回款批次列表
 */
public class UnpaidBatchListAdapter extends BGARecyclerViewAdapter<UnpaidBatchBean> {

    public UnpaidBatchListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.payment_item_unpaid_batch_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UnpaidBatchBean model) {
        helper.setText(R.id.item_unpaid_batch_list_contractName_tv, model.getContractName());
        helper.setText(R.id.item_unpaid_batch_list_paymentStatus_tv, model.getPaymentStatusValue());
        helper.setText(R.id.item_unpaid_batch_list_bankNo_tv, model.getBankAccount());
        helper.setText(R.id.item_unpaid_batch_list_bankNo_tv, model.getBankAccount());
        helper.setText(R.id.item_unpaid_batch_list_contractMobile_tv, model.getContractMobile());
        // The batch count is converted with String.valueOf, while the amounts below are
        // concatenated with "" and then passed through judgmentCostValue.
        helper.setText(R.id.item_unpaid_batch_list_codCount_tv, String.valueOf(model.getBatchCount()));
        helper.setText(R.id.item_unpaid_batch_list_amountCod_tv, CommonUtil.judgmentCostValue(model.getTotalCod() + ""));
        helper.setText(R.id.item_unpaid_batch_list_fee_tv, CommonUtil.judgmentCostValue(model.getPaymentStuff() + ""));
        helper.setText(R.id.item_unpaid_batch_list_amountKf_tv, CommonUtil.judgmentCostValue(model.getTotalAmountKf() + ""));
        helper.setText(R.id.item_unpaid_batch_list_amountCodFact_tv, CommonUtil.judgmentCostValue(model.getPaymentAmount() + ""));
    }

    /**
     * Registers no ids, so the adapter's item-child click listener never fires for this list.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {

    }
}

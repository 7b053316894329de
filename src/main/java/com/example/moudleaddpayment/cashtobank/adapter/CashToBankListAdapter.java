/*
 * Binds cash-on-delivery records to rows of the cash-to-bank list. The BGA base adapter inflates
 * the item layout for each row and calls fillData, which copies one record's order, shipper,
 * department and amount fields into its text views. The delete button is registered so that taps
 * on it reach the adapter's item-child click listener.
 */
package com.example.moudleaddpayment.cashtobank.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.example.moudleaddpayment.R;
import com.example.moudleaddpayment.cashtobank.bean.CashToBankBean;
import com.prironor.main.core.util.CommonUtil;

/**
 * @description 现金转储-查询列表
 */
public class CashToBankListAdapter extends BGARecyclerViewAdapter<CashToBankBean> {

    public CashToBankListAdapter(RecyclerView recyclerView) {
        // Every row uses this single layout, so each view id set in fillData must exist in it.
        super(recyclerView, R.layout.payment_item_cash_to_bank_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CashToBankBean model) {
        helper.setText(R.id.item_cash_to_bank_list_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.item_cash_to_bank_list_orderStatus_tv, model.getPaymentStatusValue());
        helper.setText(R.id.item_cash_to_bank_list_shipper_tv, model.getShipper());
        helper.setText(R.id.item_cash_to_bank_list_shipperMobile_tv, model.getShipperMobile());
        helper.setText(R.id.item_cash_to_bank_list_discDept_tv, model.getDiscDeptName());
        // Each amount is turned into text with + "" and passed through judgmentCostValue before
        // display; the four amount rows all follow this pattern.
        helper.setText(R.id.item_cash_to_bank_list_amountCod_tv, CommonUtil.judgmentCostValue(model.getAmountCod() + ""));
        helper.setText(R.id.item_cash_to_bank_list_fee_tv, CommonUtil.judgmentCostValue(model.getAmountCodStuff() + ""));
        helper.setText(R.id.item_cash_to_bank_list_kfTotal_tv, CommonUtil.judgmentCostValue(model.getTotalAmountKf() + ""));
        helper.setText(R.id.item_cash_to_bank_list_fact_tv, CommonUtil.judgmentCostValue(model.getAmountCodFact() + ""));
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        helper.setItemChildClickListener(R.id.item_cash_to_bank_list_delete_tv);
    }
}

/*
 * Fills each row of a business-income detail list from one IncomeReport, writing order number,
 * item description, consignee, quantity and freight amount into the row's text views.
 */
package com.prironor.main.modulereport.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.bean.IncomeReport;

/**
 * 业务收入明细列表Adapter
 */
public class BusinessIncomeAdapter extends BGARecyclerViewAdapter<IncomeReport> {
    public BusinessIncomeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.report_item_business_income_details);
    }

    /**
     * Only the base behaviour runs, so no row child views get click listeners here.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, IncomeReport model) {
        // Each field goes through String.valueOf, so numbers are shown as their plain string form
        // and a null object field shows as the text "null".
        helper.setText(R.id.item_business_income_orderNoTv, String.valueOf(model.getOrderNo()));
        helper.setText(R.id.item_business_income_itemDescTv, String.valueOf(model.getItemDesc()));
        helper.setText(R.id.item_business_income_consigneeTv, String.valueOf(model.getConsignee()));
        helper.setText(R.id.item_business_income_itemQtyTv, String.valueOf(model.getItemQty()));
        helper.setText(R.id.item_business_income_amountFreightTv, String.valueOf(model.getAmountFreight()));
    }
}

/*
 * Fills each detail row of a transfer with its order number, receipt order number, destination
 * dept, shipper and consignee. No item-child listener is registered, so taps on these rows reach
 * no adapter listener.
 */
package com.prironor.tms.modulereceipt.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.entity.bean.ReceiptSendDetailsBean;

/**
 * @描述 回单传送明细 (read-only rows)
 */
public class ReceiptSendDetailsAdapter extends BGARecyclerViewAdapter<ReceiptSendDetailsBean> {

    public ReceiptSendDetailsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_receipt_send_details);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ReceiptSendDetailsBean model) {
        // The order number is set directly; the other four fields go through
        // CommonUtil.judgmentTxtValue.
        helper.setText(R.id.item_receipt_send_details_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.item_receipt_send_details_receiptOrderNo_tv, CommonUtil.judgmentTxtValue(model.getReceiptOrderNo()));
        helper.setText(R.id.item_receipt_send_details_discDept_tv, CommonUtil.judgmentTxtValue(model.getDiscDeptName()));
        helper.setText(R.id.item_receipt_send_details_shipper_tv, CommonUtil.judgmentTxtValue(model.getShipper()));
        helper.setText(R.id.item_receipt_send_details_consignee_tv, CommonUtil.judgmentTxtValue(model.getConsignee()));
    }
}

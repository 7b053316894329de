/*
 * Binds each receipt bean to a row with a checkbox and five text fields, and registers the
 * checkbox so its changes reach the item-child checked-change listener set on the adapter.
 */
package com.prironor.tms.modulereceipt.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.entity.bean.ReceiptSendBean;

/**
 * @描述 回单发出 可选回单列表: one row per receipt, with a checkbox for choosing it.
 */
public class ReceiptSendAdapter extends BGARecyclerViewAdapter<ReceiptSendBean> {

    public ReceiptSendAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_receipt_send);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ReceiptSendBean model) {
        // The checkbox is set from the bean's select flag on every bind, so a recycled row shows
        // its model's choice, not the previous row's.
        helper.setChecked(R.id.item_receipt_send_scan_select_cbx, model.isSelect());
        helper.setText(R.id.item_receipt_send_orderNo_tv, model.getOrderNo());
        // Status, destination dept and consignee pass through CommonUtil.judgmentTxtValue, while
        // the order number is shown as is.
        helper.setText(R.id.item_receipt_send_status_tv, CommonUtil.judgmentTxtValue(model.getReceiptStatusValue()));
        helper.setText(R.id.item_receipt_send_discDept_tv, CommonUtil.judgmentTxtValue(model.getDiscDeptName()));
        helper.setText(R.id.item_receipt_send_consignee_tv, CommonUtil.judgmentTxtValue(model.getConsignee()));
        // The receipt time uses DateUtil.formatLongDate, a different formatter from the transfer
        // list's formatUnixToString.
        helper.setText(R.id.item_receipt_send_receiptTime_tv, DateUtil.formatLongDate(model.getReceiptTime()));
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Only the checkbox is registered, so tapping elsewhere in the row fires no item-child
        // event.
        helper.setItemChildCheckedChangeListener(R.id.item_receipt_send_scan_select_cbx);
    }
}

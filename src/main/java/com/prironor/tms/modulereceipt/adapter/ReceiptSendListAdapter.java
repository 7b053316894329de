/*
 * Shows each transfer as one row with its number, status, destination dept, receipt titles,
 * express number, receipt count and transfer time, and registers the row's root layout for
 * item-child clicks.
 */
package com.prironor.tms.modulereceipt.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;

/**
 * @描述 回单传送单列表: one row per transfer; a tap on the row reaches the item-child listener.
 */
public class ReceiptSendListAdapter extends BGARecyclerViewAdapter<TransferReceiptBean> {

    public ReceiptSendListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_receipt_send_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TransferReceiptBean model) {
        helper.setText(R.id.item_receipt_send_list_transferNo_tv, model.getTransferNo());
        // Status and destination dept are set unwrapped, unlike the titles and express number
        // below, which pass through CommonUtil.judgmentTxtValue.
        helper.setText(R.id.item_receipt_send_list_status_tv, model.getTransferStatusValue());
        helper.setText(R.id.item_receipt_send_list_arrivedDept_tv, model.getArrivedDeptName());
        helper.setText(R.id.item_receipt_send_list_titles_tv, CommonUtil.judgmentTxtValue(model.getReceiptTitles()));
        helper.setText(R.id.item_receipt_send_list_expressNo_tv, CommonUtil.judgmentTxtValue(model.getExpressNo()));
        // String.valueOf turns the numeric count into text, so 3 receipts show as "3".
        helper.setText(R.id.item_receipt_send_list_count_tv, String.valueOf(model.getReceiptCount()));
        // Transfer time is formatted with DateUtil.formatUnixToString, while the receipt rows use
        // formatLongDate.
        helper.setText(R.id.item_receipt_send_list_transferTime_tv, DateUtil.formatUnixToString(model.getTransferTime()));
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        helper.setItemChildClickListener(R.id.item_receipt_send_list_root_layout);
    }
}

/*
 * Binds each order of a write-off's details to an item_list_details row: the order number, the two
 * department names as returned, and the amount.
 */
package com.prironor.tms.modulereceivepay.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.tms.modulereceivepay.R;
import com.prironor.tms.modulereceivepay.entity.DetailsOrderBean;

/**
 * @描述 代付款核销详情列表适配器
 */
public class WriteOffDetailsAdapter extends BGARecyclerViewAdapter<DetailsOrderBean> {


    public WriteOffDetailsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_list_details);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DetailsOrderBean item) {
        helper.setText(R.id.item_orderNo_tv, item.getOrderNo());
        helper.setText(R.id.item_billDept_tv, item.getBillDeptName());
        helper.setText(R.id.item_discDept_tv, item.getDiscDeptName());
        // The amount passes through String.valueOf with no currency or decimal formatting.
        helper.setText(R.id.item_dffAmount_tv, String.valueOf(item.getAmountDff()));
    }
}

/*
 * Shows child orders as rows with a bar number and a checkbox, and forwards checkbox changes to
 * the owner through the base adapter's child checked-change listener.
 */
package com.prironor.main.modulebase.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.entity.bean.BaseChildOrderBean;

public class OrderBarNoListAdapter extends BGARecyclerViewAdapter<BaseChildOrderBean> {

    public OrderBarNoListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.base_order_item_order_exception);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildCheckedChangeListener(R.id.item_order_exception_select_cbx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BaseChildOrderBean model) {
        helper.setText(R.id.item_order_exception_orderBarNo_tv,model.getOrderBarNo());
        // The checkbox is redrawn from the model's select flag on every bind, so a recycled row
        // shows its own order's choice rather than the previous one.
        helper.setChecked(R.id.item_order_exception_select_cbx,model.isSelect());
    }
}

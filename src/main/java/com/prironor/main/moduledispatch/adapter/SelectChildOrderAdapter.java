/*
 * Lists the bar numbers of a waiting order's child pieces with a checkbox per row. Checked state
 * comes from the base select adapter, and checkbox changes are forwarded to the owner's listener.
 */
package com.prironor.main.moduledispatch.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.bean.WaitDispatchListBean;

/**
 * 选择子件适配器
 */
public class SelectChildOrderAdapter extends BaseSelectRecyclerAdapter<WaitDispatchListBean.OrderBarNosBean> {


    public SelectChildOrderAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.dispatch_item_select_child_order);

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Without this registration, checkbox toggles would not reach the owner's listener to
        // update selection.
        helper.setItemChildCheckedChangeListener(R.id.item_select_co_select_cbx);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WaitDispatchListBean.OrderBarNosBean model) {

        helper.setText(R.id.item_select_co_order_no_tv, model.getOrderBarNo());
        // Setting checked from isSelected(position) on each bind keeps recycled rows from showing
        // stale check marks.
        helper.setChecked(R.id.item_select_co_select_cbx,isSelected(position));
    }
}

/*
 * Binds a list of child orders to rows that show each order's bar number and carry a delete text
 * view; the adapter reports taps on that view so the hosting screen can act on the row.
 */
package com.prironor.main.modulebase.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.entity.bean.BaseChildOrderBean;

public class BaseExceptionOrderNoAdapter extends BGARecyclerViewAdapter<BaseChildOrderBean> {
    public BaseExceptionOrderNoAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.base_item_exception_order_no);
        mContext = context;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Routes taps on the delete view to the item-child click listener that the owner registers
        // on the adapter.
        helper.setItemChildClickListener(R.id.base_exception_order_delete_tv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BaseChildOrderBean model) {
        helper.setText(R.id.base_exception_order_no_tv,model.getOrderBarNo());
    }
}

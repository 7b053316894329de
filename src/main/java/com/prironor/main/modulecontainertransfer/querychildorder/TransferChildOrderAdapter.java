/*
 * Binds child-order rows in a selectable list. Each row shows a checkbox that mirrors the base
 * adapter's selection state, the order bar number, and a loaded status. Clicks on the number and
 * changes to the checkbox are registered as item-child events so the host can react to them.
 */
package com.prironor.main.modulecontainertransfer.querychildorder;

import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.entity.bean.BaseChildOrderBean;
import com.prironor.main.modulecontainertransfer.R;

/**
 * Description: 子单装车适配器
 */
public class TransferChildOrderAdapter extends BaseSelectRecyclerAdapter<BaseChildOrderBean> {

    private final String ISLOADED = "1";   //已装
    private final String UNLOAD = "0";     //未装

    public TransferChildOrderAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.transfer_item_childorder_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BaseChildOrderBean bean) {
        // The status text is 未装 only when isLoaded equals "0"; any other value, null included,
        // shows 已装.
        helper.setChecked(R.id.transfer_item_childOrder_cbx, isSelected(position))
                .setText(R.id.transfer_item_childOrderNum_tv, bean.getOrderBarNo())
                .setText(R.id.transfer_item_childOrderStatus_tv, UNLOAD.equals(bean.getIsLoaded()) ? "未装" : "已装");

        Resources resources = X.app().getResources();
        // The colour follows the same test: red for "0", green for everything else.
        helper.setTextColor(R.id.transfer_item_childOrderStatus_tv,
                UNLOAD.equals(bean.getIsLoaded()) ?
                        resources.getColor(R.color.base_character_color_red) :
                        resources.getColor(R.color.base_character_color_green));
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // The base class's listeners are kept, then the two child views are added.
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.transfer_item_childOrderNum_tv);  // 子单号点击监听
        helper.setItemChildCheckedChangeListener(R.id.transfer_item_childOrder_cbx);    // 复选框监听器
    }
}

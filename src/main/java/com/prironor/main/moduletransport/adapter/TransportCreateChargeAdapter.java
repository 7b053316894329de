/*
 * Binds contract charge entries into list rows showing the category, the amount and the paying
 * department. The modify and delete text views are registered as item-child clicks, so the host's
 * listener receives them with the row position and can edit or remove that entry.
 */
package com.prironor.main.moduletransport.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.moduletransport.R;
import com.prironor.main.moduletransport.entity.param.TransportChargeParam;

/**
 * 合同费用列表：费用类目、金额、付款部门，可修改、删除
 */
public class TransportCreateChargeAdapter extends BGARecyclerViewAdapter<TransportChargeParam> {

    public TransportCreateChargeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.transport_item_charge);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TransportChargeParam model) {
        helper.setText(R.id.transport_item_charge_name_tv, model.getChargeName());
        // String.valueOf turns the amount into text for setText.
        helper.setText(R.id.transport_item_charge_amount_tv, String.valueOf(model.getChargeAmount()));
        helper.setText(R.id.transport_item_charge_dept_tv, model.getChargeDeptName());
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Both views must be registered here, or taps on them never reach the item-child click
        // listener.
        helper.setItemChildClickListener(R.id.transport_item_charge_modify_tv);
        helper.setItemChildClickListener(R.id.transport_item_charge_delete_tv);
    }
}

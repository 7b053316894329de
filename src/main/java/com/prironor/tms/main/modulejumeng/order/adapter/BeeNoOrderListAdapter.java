/*
 * Binds rows for orders not yet placed: order number, status text, shipper and consignee addresses
 * and contacts, goods description, quantity with package type, weight, volume and total amount.
 * Both the whole row and its place-order button report child clicks to the owner's listener.
 */
package com.prironor.tms.main.modulejumeng.order.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.bean.OrderBean;

public class BeeNoOrderListAdapter extends BGARecyclerViewAdapter<OrderBean> {
    public BeeNoOrderListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_no_order_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OrderBean model) {
        helper.setText(R.id.item_order_list_orderNo_tv,model.getOrderNo());
        helper.setText(R.id.item_order_list_order_status_tv,model.getOrderStatusValue());
        helper.setText(R.id.item_order_list_fh_address_tv,model.getShipperAddr());
        // In the format, %S renders the first argument in upper case while %s leaves the phone
        // number unchanged; a null name prints as "NULL" and a null phone as "null".
        helper.setText(R.id.item_order_list_fh_name_tv, String.format("%S %s",model.getShipper(),model.getShipperMobile()));
        helper.setText(R.id.item_order_list_sh_address_tv,model.getConsigneeAddr());
        // The consignee line follows the shipper pattern: name upper-cased by %S, then the phone.
        helper.setText(R.id.item_order_list_sh_name_tv, String.format("%S %s",model.getConsignee(),model.getConsigneeMobile()));
        helper.setText(R.id.item_order_list_item_desc_tv,model.getItemDesc());
        // Quantity and package text use the same %S/%s pattern, e.g. quantity 3 and package "box"
        // give "3 box".
        helper.setText(R.id.item_order_list_qty_tv, String.format("%S %s",model.getItemQty(),model.getItemPkgValue()));
        helper.setText(R.id.item_order_list_kgs_tv,model.getItemKgs());
        helper.setText(R.id.item_order_list_cbm_tv,model.getItemCbm());
        helper.setText(R.id.item_order_list_total_amount_tv,model.getTotalAmount());
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // The root layout and the place-order button are both clickable children, so the owner
        // must tell them apart by view id.
        helper.setItemChildClickListener(R.id.item_order_list_root_ll);
        helper.setItemChildClickListener(R.id.item_order_list_under_order_btn);
    }
}

/*
 * Binds confirmed pre-orders to rows of a RecyclerView, showing order and pre-order numbers,
 * department, contract number, goods details, shipper, weight, volume, freight and COD amount.
 * Each row's checkbox reflects the order's select flag, and its update button is always hidden.
 * The adapter registers the checkbox and update button as item-child views, so their check and
 * click events reach the listeners set on the adapter by its user.
 */
package com.prironor.main.modulepreorder.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;

/*******************************************
 * 类描述：预下单-已确认
 ******************************************/

public class PreOrderConfirmedAdapter extends BGARecyclerViewAdapter<PreOrderBean> {
    public PreOrderConfirmedAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.preorder_item_preorder_confirmed);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PreOrderBean model) {
        // The checkbox is set from the model on every bind, so a recycled row never keeps the
        // previous row's state.
        helper.setChecked(R.id.item_preOrder_confirmed_select_cbx, model.isSelect());
        helper.setText(R.id.item_preOrder_confirmed_orderNo_tv,model.getOrderNo());
        helper.setText(R.id.item_preOrder_confirmed_preOrderNo_tv,model.getPreOrderNo());
        helper.setText(R.id.item_preOrder_confirmed_discDeptName_tv,model.getDiscDeptName());
        // The field labelled as a VIP number shows the contract number, passed through
        // judgmentTxtValue like the other optional text fields.
        helper.setText(R.id.item_preOrder_confirmed_vipNo_tv, CommonUtil.judgmentTxtValue(model.getContractNo()));
        helper.setText(R.id.item_preOrder_confirmed_itemDesc_tv,CommonUtil.judgmentTxtValue(model.getItemDesc()));
        helper.setText(R.id.item_preOrder_confirmed_shipper_tv,CommonUtil.judgmentTxtValue(model.getShipper()));
        helper.setText(R.id.item_preOrder_confirmed_itemQty_tv,String.valueOf(model.getItemQty()));
        helper.setText(R.id.item_preOrder_confirmed_shipperMobile_tv,CommonUtil.judgmentTxtValue(model.getShipperMobile()));
        // Weight and volume are shown as the value followed by its unit, e.g. 12.5 becomes 12.5kg.
        helper.setText(R.id.item_preOrder_confirmed_itemKgs_tv,model.getItemKgs()+"kg");
        helper.setText(R.id.item_preOrder_confirmed_amountFreight_tv,String.valueOf(model.getAmountFreight()));
        helper.setText(R.id.item_preOrder_confirmed_itemCbm_tv,model.getItemCbm()+"m³");
        helper.setText(R.id.item_preOrder_confirmed_amountCod_tv,String.valueOf(model.getAmountCod()));

        // Hidden for every row, even though a click listener is still registered for it below.
        helper.setVisibility(R.id.item_preOrder_confirmed_update_btn, View.GONE);

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // The superclass is called first; then the child ids are registered so clicks on the
        // update button and check changes on the select box go to the adapter's item-child
        // listeners.
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_preOrder_confirmed_update_btn);
        helper.setItemChildCheckedChangeListener(R.id.item_preOrder_confirmed_select_cbx);
    }

}

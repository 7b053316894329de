/*
 * Binds pre-orders that still need confirmation to rows, showing number, status, shipper with
 * mobile, packaging, volume, department, weight, description and amounts. Whether rows show the
 * select checkbox is fixed by the caller. Whether they show the update and confirm buttons depends
 * on the user's permissions, read once when the adapter is built. The checkbox and both buttons
 * are registered as item-child views, so their check and click events reach the listeners set on
 * the adapter.
 */
package com.prironor.main.modulepreorder.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;

/*******************************************
 * 类描述：预下单-待确认
 ******************************************/

public class PreOrderUnconfirmAdapter extends BGARecyclerViewAdapter<PreOrderBean> {
    /**
     * The three flags are fixed once the adapter is built: select comes from the caller, and
     * update and extract come from permission checks.
     */
    private boolean update;
    private boolean extract;
    private boolean select;

    public PreOrderUnconfirmAdapter(RecyclerView recyclerView, boolean select) {
        super(recyclerView, R.layout.preorder_item_preorder_unconfirm);

        this.select = select;
        // mContext can be used here because the superclass constructor has already run.
        PermissionAccess access = new PermissionAccess(mContext);
        // Permissions are read only here, so a change to them is not reflected until a new adapter
        // is created.
        update = access.hasPermissionByCode(MenuPressionStatus.PREORDER_UPDATE.toString());
        // The extract flag is tied to the confirm permission and controls the extract button.
        extract = access.hasPermissionByCode(MenuPressionStatus.PREORDER_CONFRIM.toString());
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PreOrderBean model) {
        // The check state comes from the model each time, so recycled rows show the right
        // selection.
        helper.setChecked(R.id.item_preOrder_unconfirm_select_cbx, model.isSelect());
        helper.setText(R.id.item_preOrder_unconfirm_preOrderNo_tv,model.getPreOrderNo());
        helper.setText(R.id.item_preOrder_unconfirm_preOrderStatus_tv,model.getPreOrderStatusValue());
        // Shipper name and mobile are joined with one space, e.g. name and number give "name
        // number".
        helper.setText(R.id.item_preOrder_unconfirm_shipperAndMobile_tv,model.getShipper()+" "+model.getShipperMobile());
        helper.setText(R.id.item_preOrder_unconfirm_itemPkg_tv,CommonUtil.judgmentTxtValue(model.getItemPkgValue()));
        helper.setText(R.id.item_preOrder_unconfirm_itemCbm_tv,model.getItemCbm()+"m³");
        helper.setText(R.id.item_preOrder_unconfirm_discDeptName_tv,model.getDiscDeptName());
        helper.setText(R.id.item_preOrder_unconfirm_itemKgs_tv,model.getItemKgs()+"kg");
        helper.setText(R.id.item_preOrder_unconfirm_itemDesc_tv,CommonUtil.judgmentTxtValue(model.getItemDesc()));
        helper.setText(R.id.item_preOrder_unconfirm_amountFreight_tv,String.valueOf(model.getAmountFreight()));
        helper.setText(R.id.item_preOrder_unconfirm_totalAmountXf_tv,String.valueOf(model.getTotalAmountXf()));

        // Each visibility is set in both branches because rows are recycled; setting only one
        // branch would let a row keep the visibility of the row it replaced.
        if (select) {
            helper.setVisibility(R.id.item_preOrder_unconfirm_select_cbx, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_preOrder_unconfirm_select_cbx, View.GONE);
        }

        if(update) {
            helper.setVisibility(R.id.item_preOrder_unconfirm_update_btn,View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_preOrder_unconfirm_update_btn,View.GONE);
        }

        if(extract){
            helper.setVisibility(R.id.item_preOrder_unconfirm_extract_btn,View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_preOrder_unconfirm_extract_btn,View.GONE);
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // The update button, the select checkbox and the extract button are all wired, so their
        // events reach the item-child listeners.
        helper.setItemChildClickListener(R.id.item_preOrder_unconfirm_update_btn);
        helper.setItemChildCheckedChangeListener(R.id.item_preOrder_unconfirm_select_cbx);
        helper.setItemChildClickListener(R.id.item_preOrder_unconfirm_extract_btn);
    }

}

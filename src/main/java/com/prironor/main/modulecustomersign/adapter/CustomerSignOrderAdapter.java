/*
 * Binds SignOrderBean rows of a selectable order list. fillData copies each order's number,
 * status, quantities, amounts, consignee and receipt fields into the row views.
 * setItemChildListener wires the row's buttons and checkbox so that taps reach the base adapter's
 * item-child listeners. The checkbox is redrawn from the bean's select flag on each bind, so
 * selection is kept in the data rather than in the recycled view.
 */
package com.prironor.main.modulecustomersign.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulecustomersign.R;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;

public class CustomerSignOrderAdapter extends BaseSelectRecyclerAdapter<SignOrderBean> {

    /**
     * Every item uses the single customer_sign_item_customer_sign_order row layout.
     */
    public CustomerSignOrderAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.customer_sign_item_customer_sign_order);
        new PermissionAccess(mContext);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, SignOrderBean model) {
        helper.setChecked(R.id.item_customer_sign_order_select_cbx, model.isSelect());

        helper.setText(R.id.item_customer_sign_order_orderNo_tv, model.getOrderNo());
        // Order numbers are drawn red when the abnormal status is "1" and black for any other
        // value, including null, because the literal is on the left of equals.
        helper.setTextColor(R.id.item_customer_sign_order_orderNo_tv,
                "1".equals(model.getAbnormal_status()) ? X.app().getResources().getColor(R.color.red) :
                        X.app().getResources().getColor(R.color.base_character_color_black));
        helper.setText(R.id.item_customer_sign_order_orderStatus_tv, model.getOrderStatusValue());
        helper.setText(R.id.item_customer_sign_order_itemQty_tv, "" + model.getItemQty());
        helper.setText(R.id.item_customer_sign_order_amountYingShou_tv, String.valueOf(model.getPrepayAmount()));
        helper.setText(R.id.item_customer_sign_order_amountFreight_tv, String.valueOf(model.getAmountCodFreight()));

        helper.setText(R.id.item_customer_sign_order_consignee_tv, model.getConsignee());
        helper.setText(R.id.item_customer_sign_order_itemDesc_tv, model.getItemDesc());
        helper.setText(R.id.item_customer_sign_order_consigneeMobile_tv, model.getConsigneeMobile());
        helper.setText(R.id.item_customer_sign_order_totalAmountTf_tv, String.valueOf(model.getTotalAmountTf()));
        helper.setText(R.id.item_customer_sign_order_totalKgs_tv, model.getItemKgs() + "Kg");
        helper.setText(R.id.item_customer_sign_order_amountCod_tv, String.valueOf(model.getAmountCod()));
        helper.setText(R.id.item_customer_sign_order_totalCbm_tv, model.getItemCbm() + "M" + (char) 179);
        helper.setText(R.id.item_customer_sign_order_amountTotal_tv, String.valueOf(model.getPrepayAmount()));
        // The upload button and the receipt layout at the end share this condition: both are shown
        // only when the hd type equals "10602" and are GONE otherwise.
        helper.setVisibility(R.id.item_customer_sign_upload_pic_btn, "10602".equals(model.getHdType()) ? View.VISIBLE : View.GONE);
        helper.setText(R.id.item_customer_sign_order_hd_count_tv, String.valueOf(model.getHdCount()));
        helper.setText(R.id.item_customer_sign_order_hd_type_tv, model.getHdTypeValue());
        helper.setVisibility(R.id.item_customer_sign_order_hd_la, "10602".equals(model.getHdType()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Calling super keeps the base class's listeners; the ids below add delete, upload, the
        // row's print, sign, unsign and reprint buttons, and checkbox events.
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_customer_sign_delete_btn);
        helper.setItemChildClickListener(R.id.item_customer_sign_upload_pic_btn);
        helper.setItemChildClickListener(R.id.item_customer_sign_order_print_btn);
        helper.setItemChildClickListener(R.id.item_customer_sign_order_sign_btn);
        helper.setItemChildClickListener(R.id.item_customer_sign_order_unSign_btn);
        helper.setItemChildClickListener(R.id.item_customer_sign_order_reprint_btn);
        // Checkbox changes are reported as item-child checked-change events, separate from the
        // click ids registered above.
        helper.setItemChildCheckedChangeListener(R.id.item_customer_sign_order_select_cbx);

    }
}

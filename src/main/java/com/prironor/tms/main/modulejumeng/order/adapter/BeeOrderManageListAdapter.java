/*
 * Binds order-management rows from BeeOrderManageBean. Addresses are built by joining province,
 * city, district, street and detail. The first cargo entry is parsed from a JSON string in the
 * bean, and the total price is bound last. Four row children are registered so the owner's
 * listener can tell apart opening, cancelling, launching payment and synchronising payment.
 */
package com.prironor.tms.main.modulejumeng.order.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.FastJsonUtils;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.bean.BeeOrderItem;
import com.prironor.tms.main.modulejumeng.order.bean.BeeOrderManageBean;

import java.util.List;

public class BeeOrderManageListAdapter extends BGARecyclerViewAdapter<BeeOrderManageBean> {
    public BeeOrderManageListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_order_manage_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BeeOrderManageBean model) {
        helper.setText(R.id.item_order_manage_list_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.item_order_manage_list_status_tv, model.getPreOrderStatusValue());
        // A fixed label is prefixed to the order number.
        helper.setText(R.id.item_order_manage_list_order_time_tv, "聚盟原订单号 "+model.getOrderNumber());
        // Address parts are concatenated with no separator. Only the street goes through
        // judgmentTxtValue, so any other null part would appear as the text "null".
        helper.setText(R.id.item_order_manage_list_fh_address_tv, model.getFromProvinceName()+model.getFromCityName()+
                model.getFromDistrictName()+ CommonUtil.judgmentTxtValue(model.getFromStreetName())+model.getFromAddress());
        // Contact name and phone are separated by three spaces.
        helper.setText(R.id.item_order_manage_list_fh_name_tv, model.getFromContact()+"   "+model.getFromContactPhone());
        helper.setText(R.id.item_order_manage_list_sh_address_tv, model.getToProvinceName()+model.getToCityName()+
                model.getToDistrictName()+ CommonUtil.judgmentTxtValue(model.getToStreetName())+model.getToAddress());
        helper.setText(R.id.item_order_manage_list_sh_name_tv, model.getToContact()+"   "+model.getToContactPhone());
        // The four cargo fields are blanked first because row views are reused. A row without
        // cargo would otherwise keep the previous row's goods, quantity, weight and volume.
        helper.setText(R.id.item_order_manage_list_item_tv, "");
        helper.setText(R.id.item_order_manage_list_qty_tv, "");
        helper.setText(R.id.item_order_manage_list_kgs_tv, "");
        helper.setText(R.id.item_order_manage_list_cbm_tv, "");
        // Cargo is parsed only when the string is non-empty and does not contain "[null]". In any
        // other case the fields stay blank.
        if (!TextUtils.isEmpty(model.getCargoInfoList())){
            if (!model.getCargoInfoList().contains("[null]")){
                // The cargo string is parsed as a JSON array of BeeOrderItem objects.
                List<BeeOrderItem> beeOrderItems = FastJsonUtils.parseToList(model.getCargoInfoList(), BeeOrderItem.class);
                if (beeOrderItems.size()!=0){
                    // Only the first cargo item is shown, even when the list holds several.
                    helper.setText(R.id.item_order_manage_list_item_tv, beeOrderItems.get(0).getCargoName());
                    // Quantity is the count, a space, then the package type, e.g. count 3 and type
                    // "box" give "3 box".
                    helper.setText(R.id.item_order_manage_list_qty_tv, beeOrderItems.get(0).getCargoCount()+" "+beeOrderItems.get(0).getPackageType());
                    helper.setText(R.id.item_order_manage_list_kgs_tv, beeOrderItems.get(0).getWeight());
                    helper.setText(R.id.item_order_manage_list_cbm_tv, beeOrderItems.get(0).getVolume());
                }
            }
        }
        // The total price is turned into text with "" before judgmentCostValue receives it, so a
        // null total arrives as the string "null".
        helper.setText(R.id.item_order_manage_list_total_cost_tv, CommonUtil.judgmentCostValue(model.getTotalPrice()+""));
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // The cancel, launch-pay and synchronise-pay buttons share the listener with the root
        // layout, so the owner must branch on the view id.
        helper.setItemChildClickListener(R.id.item_order_manage_list_root_ll);
        helper.setItemChildClickListener(R.id.item_order_manage_list_cancel_order_btn);
        helper.setItemChildClickListener(R.id.item_order_manage_list_launch_pay_btn);
        helper.setItemChildClickListener(R.id.item_order_manage_list_synchronize_pay_btn);
    }
}

/*
 * Binds ArriveSignItemBean rows into the same layout the allot-scan list uses, with different
 * rules. The checkbox depends only on a permission, and the manual-confirm button compares the
 * checked quantity with the config thresholds without a permission gate. The order number's colour
 * shows state: orange when manual confirm applies, black otherwise, and red when the limit status
 * overrides. An urgent marker follows a configured list of service products or a fixed set of
 * codes. The upload-exception button is gated by its own permission.
 */
package com.prironor.main.modulearrivemanage.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;

public class ArriveSignAdapter extends BGARecyclerViewAdapter<ArriveSignItemBean> {

    private boolean isOnVoyage;

    /**
     * Null when the "isUrgent4Voyage" config entry is missing or empty. Otherwise it is the value
     * split on commas with no trimming, so "A, B" gives "A" and " B".
     */
    private String[] isUrgent4Voyage;

    private boolean selectSignArriveVoyage;

    private boolean selectArriveVoyage;

    private boolean arriveAll;

    /**
     * Controls whether the upload-exception button is shown on each row.
     */
    private boolean upException;

    private int manualConfirmationQty;

    private int manualComfirmItemQty;

    public void setOnVoyage(boolean onVoyage) {
        isOnVoyage = onVoyage;
    }

    public ArriveSignAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.arrive_voyage_item_arrive_sign);

        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        selectArriveVoyage = permissionAccess.hasPermissionByCode("Z.01.04.07");
        selectSignArriveVoyage = permissionAccess.hasPermissionByCode("Z.01.04.08");
        arriveAll = permissionAccess.hasPermissionByCode("Z.01.04.01");
        upException = permissionAccess.hasPermissionByCode("Z.01.04.15");
        ConfigSystemBean queryPermission = configSystemAccess.query("manualConfirmationQty");
        // Both threshold values must parse as integers, otherwise construction throws
        // NumberFormatException.
        manualConfirmationQty = Integer.parseInt(CommonUtil.judgmentCostValue(queryPermission.getParamValue()));
        manualComfirmItemQty = Integer.parseInt(CommonUtil.judgmentCostValue(queryPermission.getParamValue1()));

        ConfigSystemBean configAccesQuery = new ConfigSystemAccess(X.app()).query("isUrgent4Voyage");
        // The entry is checked for null, so a missing entry leaves the array null.
        if(configAccesQuery!=null && !TextUtils.isEmpty(configAccesQuery.getParamValue())){
            isUrgent4Voyage = configAccesQuery.getParamValue().split(",");
        }
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ArriveSignItemBean model) {
        helper.setChecked(R.id.item_arrive_sign_select_cbx, model.isSelect());
        helper.setText(R.id.item_arrive_sign_orderNo_tv, CommonUtil.judgmentTxtValue(model.getNo()));
        helper.setText(R.id.item_arrive_sign_itemDesc_tv, CommonUtil.judgmentTxtValue(model.getItemDesc()));
        helper.setText(R.id.item_arrive_sign_totalQty_tv, String.valueOf(model.getItemQty()));
        helper.setText(R.id.item_arrive_sign_loadQty_tv, String.valueOf(model.getLoadQty()));
        helper.setText(R.id.item_arrive_sign_inventory_tv, String.valueOf(model.getCheckQty()));

        Resources res = X.app().getResources();
        // Colour compares the loaded quantity with the checked quantity; for example, load 6 and
        // checked 6 is green.
        if (model.getLoadQty() == model.getCheckQty()) {
            helper.setTextColor(R.id.item_arrive_sign_signQty_tv, res.getColor(R.color.base_character_color_green));
        } else {
            helper.setTextColor(R.id.item_arrive_sign_signQty_tv, res.getColor(R.color.base_character_color_red));
        }
        // GONE removes the checkbox's space entirely when the permission is absent.
        if(selectArriveVoyage) {
            helper.setVisibility(R.id.item_arrive_sign_select_cbx, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_arrive_sign_select_cbx, View.GONE);
        }
        // Example with both thresholds at 1, for an item of 4: checked 2 shows the button and
        // turns the order number orange, and checked 4 hides it and sets black.
        if (model.getCheckQty() < model.getItemQty()
                && model.getCheckQty() >= manualConfirmationQty
                && model.getItemQty() >= manualComfirmItemQty) {
            helper.setVisibility(R.id.item_arrive_sign_manualConfirm_btn, View.VISIBLE);
            helper.setTextColor(R.id.item_arrive_sign_orderNo_tv, res.getColor(R.color.orange));
        } else {
            helper.setVisibility(R.id.item_arrive_sign_manualConfirm_btn, View.GONE);
            helper.setTextColor(R.id.item_arrive_sign_orderNo_tv, res.getColor(R.color.base_character_color_black));
        }

        // A non-empty configured list takes precedence; the fixed product codes below apply only
        // when no list is configured.
        if(isUrgent4Voyage!=null && isUrgent4Voyage.length >0) {
            if (!TextUtils.isEmpty(model.getServiceProduct())
                    && CommonUtil.stringIsContains(isUrgent4Voyage, model.getServiceProduct())) {
                helper.setVisibility(R.id.item_arrive_sign_itemJi_tv, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.item_arrive_sign_itemJi_tv, View.GONE);
            }
        }else{
            if("00052".equals(model.getServiceProduct())
                    ||"00063".equals(model.getServiceProduct())
                    ||"00065".equals(model.getServiceProduct())
                    ||"00079".equals(model.getServiceProduct())){
                helper.setVisibility(R.id.item_arrive_sign_itemJi_tv, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.item_arrive_sign_itemJi_tv, View.GONE);
            }
        }

        // Runs after the orange/black choice above, so the red for this limit status wins; moving
        // it earlier would let that choice overwrite it.
        if("超时".equals(model.getLimitStatus())){
            helper.setTextColor(R.id.item_arrive_sign_orderNo_tv, res.getColor(R.color.base_character_color_red));
        }
        if(upException) {
            helper.setVisibility(R.id.item_arrive_sign_uploadException_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_arrive_sign_uploadException_btn, View.GONE);
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // The base setup runs first, then the same child views as the allot-scan list are
        // registered.
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_arrive_sign_root_layout);
        helper.setItemChildClickListener(R.id.item_arrive_sign_detail_btn);
        helper.setItemChildClickListener(R.id.item_arrive_sign_uploadException_btn);
        helper.setItemChildClickListener(R.id.item_arrive_sign_manualConfirm_btn);
        helper.setItemChildCheckedChangeListener(R.id.item_arrive_sign_select_cbx);
    }

    /**
     * Each row is refreshed by its own index as its flag is cleared.
     */
    public void clearAllSelect() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(false);
            notifyItemChanged(i);
        }
    }

    /**
     * Marks every row selected, refreshing each one the same way.
     */
    public void selectAll() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(true);
            notifyItemChanged(i);
        }
    }
}

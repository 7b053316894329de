/*
 * Binds ArriveSignItemBean rows into the arrive-sign item layout. The constructor reads two
 * permission flags and two thresholds from the "manualConfirmationQty" system config entry once.
 * fillData uses these values to decide, row by row, whether the select checkbox and the
 * manual-confirm button appear. Clicks on the root, detail, upload-exception and manual-confirm
 * views, and checkbox changes, go through the base adapter's item-child listeners. selectAll and
 * clearAllSelect change the select flag on every row.
 */
package com.prironor.main.modulearrivemanage.adapter;

import android.content.res.Resources;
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

public class AllotScanAdapter extends BGARecyclerViewAdapter<ArriveSignItemBean> {

    /**
     * Defaults to false, so the checkbox stays hidden until setOnVoyage(true) is called.
     */
    private boolean isOnVoyage;
    private boolean selectArriveVoyage;
    private boolean selectSignArriveVoyage;
    private boolean arriveAll;

    /**
     * Read from paramValue; it is the minimum arrived quantity for the manual-confirm button.
     */
    private int manualConfirmationQty;
    /**
     * Read from paramValue1; it is the minimum item quantity for both the checkbox and the
     * manual-confirm button.
     */
    private int manualComfirmItemQty;

    /**
     * Does not notify the adapter, so rows already bound keep their old checkbox visibility until
     * they are rebound.
     */
    public void setOnVoyage(boolean onVoyage) {
        isOnVoyage = onVoyage;
    }

    public AllotScanAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.arrive_voyage_item_arrive_sign);

        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        // Permissions are checked once here; later permission changes do not reach an existing
        // adapter.
        selectArriveVoyage = permissionAccess.hasPermissionByCode("Z.01.01.09.02");
        arriveAll = permissionAccess.hasPermissionByCode("Z.01.04.01");
        ConfigSystemBean queryPermission = configSystemAccess.query("manualConfirmationQty");
        // judgmentCostValue must yield an integer string, otherwise Integer.parseInt throws
        // NumberFormatException.
        manualConfirmationQty = Integer.parseInt(CommonUtil.judgmentCostValue(queryPermission.getParamValue()));
        manualComfirmItemQty = Integer.parseInt(CommonUtil.judgmentCostValue(queryPermission.getParamValue1()));
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ArriveSignItemBean model) {
        helper.setChecked(R.id.item_arrive_sign_select_cbx, model.isSelect());
        helper.setText(R.id.item_arrive_sign_orderNo_tv, model.getNo());
        helper.setText(R.id.item_arrive_sign_itemDesc_tv, model.getItemDesc());
        helper.setText(R.id.item_arrive_sign_totalQty_tv, String.valueOf(model.getItemQty()));
        helper.setText(R.id.item_arrive_sign_loadQty_tv, String.valueOf(model.getLoadQty()));
        helper.setText(R.id.item_arrive_sign_signQty_tv, String.valueOf(model.getArrivedQty()));
        helper.setText(R.id.item_arrive_sign_inventory_tv, String.valueOf(model.getCheckQty()));

        Resources res = X.app().getResources();
        // Green when the loaded quantity equals the arrived quantity, red otherwise; for example,
        // load 10 and arrived 8 shows red.
        if (model.getLoadQty() == model.getArrivedQty()) {
            helper.setTextColor(R.id.item_arrive_sign_signQty_tv, res.getColor(R.color.base_character_color_green));
        } else {
            helper.setTextColor(R.id.item_arrive_sign_signQty_tv, res.getColor(R.color.base_character_color_red));
        }

        // INVISIBLE keeps the checkbox's layout space, unlike GONE.
        if (selectArriveVoyage && isOnVoyage
                && model.getItemQty() >= manualComfirmItemQty) {
            helper.setVisibility(R.id.item_arrive_sign_select_cbx, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_arrive_sign_select_cbx, View.INVISIBLE);
        }
        // Example with manualConfirmationQty 1 and manualComfirmItemQty 2, for an item of 5:
        // arrived 3 shows the button, arrived 5 hides it because the item is complete, and arrived
        // 0 hides it because 0 is below 1.
        if (arriveAll && model.getArrivedQty() < model.getItemQty()
                && model.getArrivedQty() >= manualConfirmationQty
                && model.getItemQty() >= manualComfirmItemQty) {
            helper.setVisibility(R.id.item_arrive_sign_manualConfirm_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_arrive_sign_manualConfirm_btn, View.GONE);
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Base listeners are set first, then this row's clickable children are registered.
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_arrive_sign_root_layout);
        helper.setItemChildClickListener(R.id.item_arrive_sign_detail_btn);
        helper.setItemChildClickListener(R.id.item_arrive_sign_uploadException_btn);
        helper.setItemChildClickListener(R.id.item_arrive_sign_manualConfirm_btn);
        helper.setItemChildCheckedChangeListener(R.id.item_arrive_sign_select_cbx);
    }

    /**
     * Each row is refreshed by its own index as its flag changes.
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

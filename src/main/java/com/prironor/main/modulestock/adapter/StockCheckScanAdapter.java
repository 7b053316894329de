/*
 * Binds stock-check order rows showing ordered, stock and scanned quantities, and colours the
 * scanned count and the order number. It decides per row whether the manual-confirm and
 * photo-upload buttons appear. The thresholds and permissions behind those buttons are read once
 * in the constructor and stay fixed for the adapter's lifetime. Taps on the row, the confirm
 * button and the photo button all go to the item-child click listener.
 */
package com.prironor.main.modulestock.adapter;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;
import com.prironor.main.modulebase.entity.dicts.StockOrderType;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.entity.StockOrderBean;

public class StockCheckScanAdapter extends BGARecyclerViewAdapter<StockOrderBean> {


    /**
     * Lowest scanned count (getRealQty) at which manual confirmation is offered, read from the
     * config entry's paramValue.
     */
    private int manualConfirmationQty;
    /**
     * Lowest ordered quantity (getItemQty) at which manual confirmation is offered, read from the
     * same entry's paramValue1.
     */
    private int manualComfirmItemQty;
    /**
     * Whether the user may confirm an order by number, and one of the conditions for showing the
     * manual-confirm button.
     */
    private boolean stockByOrderNo;
    /**
     * Whether the user may upload photos, and the only condition for showing the photo button.
     */
    private boolean upPhoto;

    public StockCheckScanAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.stock_item_stock_check_scan);
        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());
        ConfigSystemBean configSystemBean = configSystemAccess.query("manualConfirmationQty");
        // Both values pass through CommonUtil.judgmentCostValue before Integer.parseInt, so a
        // result that is not an integer throws NumberFormatException when the adapter is
        // constructed.
        this.manualConfirmationQty = Integer.parseInt(CommonUtil.judgmentCostValue(configSystemBean.getParamValue()));
        this.manualComfirmItemQty = Integer.parseInt(CommonUtil.judgmentCostValue(configSystemBean.getParamValue1()));
        // Each permission is looked up once here rather than per bound row.
        stockByOrderNo = new PermissionAccess(X.app()).hasPermissionByCode("Z.01.07.01");
        upPhoto = new PermissionAccess(X.app()).hasPermissionByCode("Z.01.07.03");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_stock_check_scan_root_layout);
        helper.setItemChildClickListener(R.id.item_stock_check_scan_manualConfirm_btn);
        helper.setItemChildClickListener(R.id.item_stock_check_scan_upPhoto_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, StockOrderBean model) {
        helper.setText(R.id.item_stock_check_scan_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.item_stock_check_scan_totalQty_tv, String.valueOf(model.getItemQty()));
        helper.setText(R.id.item_stock_check_scan_stockQty_tv, String.valueOf(model.getStockQty()));
        helper.setText(R.id.item_stock_check_scan_scanQty_tv, String.valueOf(model.getRealQty()));
        helper.setText(R.id.item_stock_check_scan_itemDesc_tv, model.getItemDesc());

        Resources resources = X.app().getResources();
        // Scanned count colour is black for zero, red below the stock quantity and green when
        // equal to or above it.
        if (model.getRealQty() == 0) {
            helper.setTextColor(R.id.item_stock_check_scan_scanQty_tv, resources.getColor(R.color.base_character_color_black));
        } else if (model.getRealQty() < model.getStockQty()) {
            helper.setTextColor(R.id.item_stock_check_scan_scanQty_tv, resources.getColor(R.color.base_character_color_red));
        } else {
            helper.setTextColor(R.id.item_stock_check_scan_scanQty_tv, resources.getColor(R.color.base_character_color_green));
        }
        // Orders of the EXCESS type get an orange order number and all others black. Both branches
        // set a colour so recycled rows never keep the wrong one.
        if (model.getStockOrderType().equals(StockOrderType.EXCESS.toString())){
            helper.setTextColor(R.id.item_stock_check_scan_orderNo_tv, resources.getColor(R.color.base_character_color_orange));
        }else {
            helper.setTextColor(R.id.item_stock_check_scan_orderNo_tv, resources.getColor(R.color.base_character_color_black));
        }

        // All four conditions must hold. With thresholds 1 and 2, a row with stockQty 5, realQty 3
        // and itemQty 4 shows the button. The same row with realQty 5 hides it because nothing is
        // short, and with realQty 0 it hides because fewer than 1 were scanned.
        if (model.getRealQty() < model.getStockQty()&&model.getRealQty()>=manualConfirmationQty&&model.getItemQty()>=manualComfirmItemQty&&stockByOrderNo) {
            helper.setVisibility(R.id.item_stock_check_scan_manualConfirm_btn,View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_stock_check_scan_manualConfirm_btn,View.GONE);
        }
        helper.setVisibility(R.id.item_stock_check_scan_upPhoto_btn,upPhoto?View.VISIBLE:View.GONE);

    }
}

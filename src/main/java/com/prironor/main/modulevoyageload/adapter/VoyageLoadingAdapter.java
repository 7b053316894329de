/*
 * Binds the loading lines of a voyage into checkable rows showing number, description, item count,
 * local stock, loaded quantity and freight, with colors and buttons that reflect loading progress.
 * The constructor reads four permission flags and two manual-confirmation thresholds from system
 * configuration once, and fillData combines them with each item's quantities to decide which
 * controls appear. Selection lives on the item beans in mData: the checkbox mirrors isSelect, and
 * clearAllSelect and selectAll rewrite that flag for every item and notify each position so the
 * rows rebind.
 */
package com.prironor.main.modulevoyageload.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.DetailType;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;

public class VoyageLoadingAdapter extends BGARecyclerViewAdapter<VoyageLoadingItemBean> {

    /**
     * Either of the two selection flags is enough to offer the row checkbox, subject to the
     * item-count threshold in fillData.
     */
    private boolean selectVoyageLoad;
    private boolean selectSignVoyageLoad;
    private boolean loadAll;
    private boolean upException;

    /**
     * Both thresholds come from the "manualConfirmationQty" config entry: the first is the minimum
     * loaded quantity and the second the minimum item count checked in fillData; the 0 defaults
     * are overwritten in the constructor.
     */
    private int manualConfirmationQty = 0;
    private int manualComfirmItemQty = 0;
    /**
     * Holds the comma-separated values of the "isUrgent4Voyage" config entry, and stays null when
     * that entry is missing or its value is empty.
     */
    private String[] isUrgent4Voyage;

    private Resources resources = X.app().getResources();

    public VoyageLoadingAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.voyage_load_item_voyage_loading);
        PermissionAccess allCache = new PermissionAccess(X.app());
        selectVoyageLoad = allCache.hasPermissionByCode("Z.01.02.07");
        selectSignVoyageLoad = allCache.hasPermissionByCode("Z.01.02.10");
        loadAll = allCache.hasPermissionByCode("Z.01.02.01");
        upException = allCache.hasPermissionByCode("Z.01.02.15");
        ConfigSystemAccess systemAccess4Qty = new ConfigSystemAccess(X.app());
        ConfigSystemBean manualConfirmSystemBean = systemAccess4Qty.query("manualConfirmationQty");
        // Integer.parseInt throws NumberFormatException when the text it receives is not a whole
        // number, so such a config value makes the constructor fail.
        this.manualConfirmationQty = Integer.parseInt(CommonUtil.judgmentCostValue(manualConfirmSystemBean.getParamValue()));
        this.manualComfirmItemQty = Integer.parseInt(CommonUtil.judgmentCostValue(manualConfirmSystemBean.getParamValue1()));

        ConfigSystemAccess systemAccess4VoyageUrgent = new ConfigSystemAccess(X.app());
        ConfigSystemBean voyageUrgentSystemBean = systemAccess4VoyageUrgent.query("isUrgent4Voyage");
        // The null and empty checks keep the field null instead of the one-element array [""] that
        // splitting an empty string would give; a value like "a,b" yields two elements.
        if (voyageUrgentSystemBean != null && !TextUtils.isEmpty(voyageUrgentSystemBean.getParamValue())) {
            isUrgent4Voyage = voyageUrgentSystemBean.getParamValue().split(",");
        }
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, VoyageLoadingItemBean item) {
        helper.setChecked(R.id.item_voyage_loading_select_cbx, item.isSelect());
        // Loaded-quantity color: black when nothing is loaded, green when something is loaded and
        // local stock is 0, red when something is loaded and stock remains; e.g. selectQty 2 with
        // localQty 0 gives green.
        if (item.getSelectQty() == 0) {
            helper.setTextColor(R.id.item_voyage_loading_loadQty_tv,
                    X.app().getResources().getColor(R.color.base_character_color_black));
        } else {
            if (item.getLocalQty()==0) {
                helper.setTextColor(R.id.item_voyage_loading_loadQty_tv,
                        X.app().getResources().getColor(R.color.base_character_color_green));
            } else {
                helper.setTextColor(R.id.item_voyage_loading_loadQty_tv,
                        X.app().getResources().getColor(R.color.base_character_color_red));
            }

        }
        helper.setText(R.id.item_voyage_loading_orderNo_tv, item.getNo());
        helper.setText(R.id.item_voyage_loading_itemDesc_tv, item.getItemDesc());
        helper.setText(R.id.item_voyage_loading_dlvrDeptNo_tv, CommonUtil.judgmentTxtValue(item.getDlvrDeptNo()));
        helper.setText(R.id.item_voyage_loading_totalQty_tv, String.valueOf(item.getItemQty()));
        helper.setText(R.id.item_voyage_loading_stockQty_tv, String.valueOf(item.getLocalQty()));
        helper.setText(R.id.item_voyage_loading_loadQty_tv, String.valueOf(item.getSelectQty()));
        helper.setText(R.id.item_voyage_loading_amountFreight_tv, CommonUtil.judgmentCostValue(item.getAmountFreight() + ""));

        // Only numbers that BarcodeType.barcodeType classifies as ORDER get a detail button; any
        // other class hides it.
        if (BarcodeType.barcodeType(item.getNo()) == BarcodeType.ORDER) {
            helper.setVisibility(R.id.item_voyage_loading_detail_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_voyage_loading_detail_btn, View.GONE);
        }
        // Unloading is offered only once at least one unit is loaded.
        if (item.getSelectQty()>0) {
            helper.setVisibility(R.id.item_voyage_loading_unload_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_voyage_loading_unload_btn, View.GONE);
        }

        // With manualComfirmItemQty at 5, an item with count 4 hides the checkbox even when a
        // selection permission is held.
        if ((selectVoyageLoad || selectSignVoyageLoad) && item.getItemQty() >= manualComfirmItemQty) {
            helper.setVisibility(R.id.item_voyage_loading_select_cbx, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_voyage_loading_select_cbx, View.GONE);
        }

        // Package-number rows get the dark background with white number and description; any other
        // or empty data type gets a white background with a black number and light-gray
        // description, which also resets recycled rows.
        if (!TextUtils.isEmpty(item.getDataType())) {
            if (DetailType.PACKAGE_NO.toString().equals(item.getDataType())) {
                helper.setBackgroundColor(R.id.item_voyage_loading_no_bg_ll,
                        ContextCompat.getColor(mContext, R.color.base_tv_color_143834));
                helper.setTextColor(R.id.item_voyage_loading_orderNo_tv, ContextCompat.getColor(mContext, R.color.base_bg_color_white));
                helper.setTextColor(R.id.item_voyage_loading_itemDesc_tv, ContextCompat.getColor(mContext, R.color.base_bg_color_white));
            } else {
                helper.setBackgroundColor(R.id.item_voyage_loading_no_bg_ll,
                        ContextCompat.getColor(mContext, R.color.base_bg_color_white));
                helper.setTextColor(R.id.item_voyage_loading_orderNo_tv, ContextCompat.getColor(mContext, R.color.base_character_color_black));
                helper.setTextColor(R.id.item_voyage_loading_itemDesc_tv, ContextCompat.getColor(mContext, R.color.base_character_color_lightGray));
            }
        } else {
            helper.setBackgroundColor(R.id.item_voyage_loading_no_bg_ll,
                    ContextCompat.getColor(mContext, R.color.base_bg_color_white));
            helper.setTextColor(R.id.item_voyage_loading_orderNo_tv, ContextCompat.getColor(mContext, R.color.base_character_color_black));
            helper.setTextColor(R.id.item_voyage_loading_itemDesc_tv, ContextCompat.getColor(mContext, R.color.base_character_color_lightGray));
        }

        // Shown only while loading is partial: for example itemQty 10, selectQty 3, thresholds 2
        // and 5 and localQty 4 show the button with an orange number, while selectQty 10 hides it.
        // This block overwrites the number color set above, so its else branch restores white for
        // package rows or black otherwise.
        if (item.getSelectQty()<item.getItemQty() && item.getSelectQty() >= manualConfirmationQty && item.getItemQty() >= manualComfirmItemQty && item.getLocalQty() != 0) {
            helper.setVisibility(R.id.item_voyage_loading_manualConfirm_btn, View.VISIBLE);
            helper.setTextColor(R.id.item_voyage_loading_orderNo_tv, resources.getColor(R.color.orange));
        } else {
            helper.setVisibility(R.id.item_voyage_loading_manualConfirm_btn, View.GONE);
            helper.setTextColor(R.id.item_voyage_loading_orderNo_tv, resources.getColor(
                    DetailType.PACKAGE_NO.toString().equals(item.getDataType()) ? R.color.base_bg_color_white : R.color.base_character_color_black));
        }

        // Visibility follows the literal service level "13103"; any other value, including null,
        // hides the label.
        if ("13103".equals(item.getServiceLevel())) {
            helper.setVisibility(R.id.item_voyage_loading_itemJi_tv, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_voyage_loading_itemJi_tv, View.GONE);
        }

        // This is the last write to the number color, so a "超时" limit status turns it red even
        // when the manual-confirm branch made it orange; there is no else because the earlier
        // branches already reset the color for reused rows.
        if ("超时".equals(item.getLimitStatus())) {
            helper.setTextColor(R.id.item_voyage_loading_orderNo_tv, resources.getColor(R.color.base_character_color_red));
        }
        // The exception-upload button depends only on the permission flag, never on item state.
        helper.setVisibility(R.id.item_voyage_loading_uploadException_btn, upException ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_voyage_loading_root_layout);
        helper.setItemChildClickListener(R.id.item_voyage_loading_unload_btn);
        helper.setItemChildClickListener(R.id.item_voyage_loading_detail_btn);
        helper.setItemChildClickListener(R.id.item_voyage_loading_uploadException_btn);
        helper.setItemChildClickListener(R.id.item_voyage_loading_manualConfirm_btn);
        // The checkbox reports checked changes rather than clicks, so the host can react to its
        // new state.
        helper.setItemChildCheckedChangeListener(R.id.item_voyage_loading_select_cbx);
    }

    public void clearAllSelect() {
        // Each item's flag is written and its row notified one by one, so fillData rebinds the
        // checkbox from isSelect; an empty list does nothing.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(false);
            notifyItemChanged(i);
        }
    }

    public void selectAll() {
        // Mirrors clearAllSelect and sets the flag on every item regardless of whether that row's
        // checkbox is currently visible.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(true);
            notifyItemChanged(i);
        }
    }

}

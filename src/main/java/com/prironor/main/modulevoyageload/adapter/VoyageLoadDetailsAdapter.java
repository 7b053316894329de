/*
 * Shows a trip's load details, one order per row, with its order number, item description, total
 * quantity and loaded quantity. Each row also has an urgent marker, and the order number turns red
 * for orders whose limit status matches a fixed value. The service products counted as urgent are
 * read once in the constructor from the comma-separated isUrgent4Voyage system parameter. Only
 * when that parameter gives no entries does a fixed list of four product codes apply.
 */
package com.prironor.main.modulevoyageload.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadDetailsBean;

/**
 * 配载详情adapter
 */
public class VoyageLoadDetailsAdapter extends BGARecyclerViewAdapter<VoyageLoadDetailsBean> {

    private Resources resources;
    /**
     * Stays null when the parameter is missing or has an empty value; the fixed product list is
     * then used.
     */
    private String[] isUrgent4Voyage;

    public VoyageLoadDetailsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.voyage_load_item_voyage_details);
        resources = X.app().getResources();
        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());
        ConfigSystemBean systemBean = configSystemAccess.query("isUrgent4Voyage");
        if (systemBean != null && !TextUtils.isEmpty(systemBean.getParamValue())) {
            // For example, "00052,00063" becomes two entries. String.split drops trailing empty
            // strings, so a value of only commas yields an empty array.
            isUrgent4Voyage = systemBean.getParamValue().split(",");
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, VoyageLoadDetailsBean model) {
        // 订单号
        helper.setText(R.id.item_voyage_load_details_orderNo_tv, model.getNo());
        // 品名
        helper.setText(R.id.item_voyage_load_details_itemDesc_tv, model.getItemDesc());
        // 总量
        helper.setText(R.id.item_voyage_load_details_totalQty_tv, String.valueOf(model.getTotalQty()));
        // 已装
        helper.setText(R.id.item_voyage_load_details_loadedQty_tv, String.valueOf(model.getLoadQty()));

        // 急
        if (isUrgent4Voyage != null && isUrgent4Voyage.length > 0) {
            // An empty service product is never urgent under the configured list.
            if (!TextUtils.isEmpty(model.getServiceProduct())
                    && CommonUtil.stringIsContains(isUrgent4Voyage, model.getServiceProduct())) {
                helper.setVisibility(R.id.item_voyage_load_details_itemJi_tv, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.item_voyage_load_details_itemJi_tv, View.GONE);
            }
        } else if ("00052".equals(model.getServiceProduct())
                || "00063".equals(model.getServiceProduct())
                || "00065".equals(model.getServiceProduct())
                || "00079".equals(model.getServiceProduct())) {
            helper.setVisibility(R.id.item_voyage_load_details_itemJi_tv, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_voyage_load_details_itemJi_tv, View.GONE);
        }

        // Any other limit status, including null, gives black. Both colours are set explicitly
        // because rows are recycled.
        if ("\u8d85\u65f6".equals(model.getLimitStatus())) {
            helper.setTextColor(R.id.item_voyage_load_details_orderNo_tv, resources.getColor(R.color.base_character_color_red));
        } else {
            helper.setTextColor(R.id.item_voyage_load_details_orderNo_tv, resources.getColor(R.color.base_character_color_black));
        }
    }

}

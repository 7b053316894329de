/*
 * Binds each waybill row of the container-stowage list: order number, goods description, three
 * quantities, the selection checkbox, an urgent label and two status colours. The constructor
 * reads the "isUrgent4Voyage" system setting once and keeps its comma-separated service-product
 * codes, which fillData matches against each row. When that setting is missing or blank, a fixed
 * set of four codes is used instead. Clicks on the row and its buttons, and checkbox changes, are
 * passed on through the base adapter's item-child listeners.
 */
package com.prironor.main.modulecontainertransfer.containerstowage;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;
import com.prironor.main.modulecontainertransfer.R;
import com.prironor.main.modulecontainertransfer.entity.bean.PackageOrderBean;

/**
 * 描    述：集装箱装箱 运单Adapter
 */


public class TransferContainerStowageAdapter extends BaseSelectRecyclerAdapter<PackageOrderBean> {

    /**
     * Service-product codes that mark a waybill as urgent. This stays null when the setting is
     * absent or its value is empty, and fillData then falls back to its built-in codes.
     */
    private String []isUrgent4Voyage;

    public TransferContainerStowageAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.transfer_item_container_stowage);

        ConfigSystemBean isUrgent4VoyageBean = new ConfigSystemAccess(X.app()).query("isUrgent4Voyage");
        if (isUrgent4VoyageBean != null && !TextUtils.isEmpty(isUrgent4VoyageBean.getParamValue())){
            // A value such as "A,B" becomes the two codes "A" and "B".
            isUrgent4Voyage = isUrgent4VoyageBean.getParamValue().split(",");
        }
    }

    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int i, PackageOrderBean bean) {

        bgaViewHolderHelper
                .setText(R.id.transfer_include_orderNo_tv, bean.getOrderNo())
                .setText(R.id.transfer_include_goods_name_tv, bean.getItemDesc())
                .setText(R.id.transfer_include_itemQty_tv, ""+bean.getItemQty())
                .setText(R.id.transfer_include_stockQty_tv, ""+bean.getLocalQty())
                .setText(R.id.transfer_include_loadedQty_tv, ""+bean.getLoadedQty());

        // The checkbox mirrors the base adapter's selection state for this position, so a rebind
        // keeps the tick.
        bgaViewHolderHelper.setChecked(R.id.transfer_include_cbx,isSelected(i));

        Resources res = X.app().getResources();

        // 如果待装数为0则已完成
        if (bean.getLocalQty() == 0){
            // The loaded-quantity text turns green once nothing remains to load (local quantity 0)
            // and red otherwise. Both branches set a colour because a recycled view keeps its last
            // one.
            bgaViewHolderHelper.setTextColor(R.id.transfer_include_loadedQty_tv,res.getColor(R.color.base_character_color_green));
        }else{
            bgaViewHolderHelper.setTextColor(R.id.transfer_include_loadedQty_tv,res.getColor(R.color.base_character_color_red));
        }

        // 是否为急运
        if (isUrgent4Voyage!=null && isUrgent4Voyage.length>0){
            if (!TextUtils.isEmpty(bean.getServiceProduct())
                    && CommonUtil.stringIsContains(isUrgent4Voyage, bean.getServiceProduct())){
                // 显示急运
                bgaViewHolderHelper.setVisibility(R.id.transfer_include_itemJi_tv, View.VISIBLE);
            }else{
                // Hiding the label explicitly matters: a recycled row that showed it for an
                // earlier urgent waybill would otherwise keep showing it.
                bgaViewHolderHelper.setVisibility(R.id.transfer_include_itemJi_tv, View.GONE);
            }

        }else{
            // 未配置时按默认服务产品编码判断急运
            if ("00052".equals(bean.getServiceProduct())
                    || "00063".equals(bean.getServiceProduct())
                    || "00065".equals(bean.getServiceProduct())
                    || "00079".equals(bean.getServiceProduct())){
                bgaViewHolderHelper.setVisibility(R.id.transfer_include_itemJi_tv, View.VISIBLE);
            }else {
                bgaViewHolderHelper.setVisibility(R.id.transfer_include_itemJi_tv,View.GONE);
            }
        }


        // 是否超时、正常
        if ("超时".equals(bean.getLimitStatus())){
            // Overtime waybills (limit status "超时") get a red order number; every other status
            // resets it to black for recycled views.
            bgaViewHolderHelper.setTextColor(R.id.transfer_include_orderNo_tv
                    , res.getColor(R.color.base_character_color_red));
        }else{
            bgaViewHolderHelper.setTextColor(R.id.transfer_include_orderNo_tv
                    , res.getColor(R.color.base_character_color_black));
        }

    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // On top of the base adapter's own listeners, registers click events for the row root and
        // its unload, detail and exception-report buttons, and checked-change events for the
        // waybill checkbox.
        super.setItemChildListener(helper, viewType);

        // item根节点
        helper.setItemChildClickListener(R.id.item_transfer_root_layout);
        // 卸货
        helper.setItemChildClickListener(R.id.item_transfer_loading_unload_btn);
        //明细
        helper.setItemChildClickListener(R.id.item_transfer_loading_detail_btn);
        // 异常上报
        helper.setItemChildClickListener(R.id.item_transfer_uploadException_btn);

        //运单编号选择框
        helper.setItemChildCheckedChangeListener(R.id.transfer_include_cbx);

    }

}

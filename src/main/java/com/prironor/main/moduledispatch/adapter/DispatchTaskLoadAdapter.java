/*
 * Binds orders waiting for dispatch into rows of the dispatch-task loading list, using the
 * selectable base adapter. Each row shows order number, consignee, mobile, a goods line with
 * quantity and package, address, dispatch count, weight and volume. The per-row delete button is
 * registered as an item-child click, so the owner receives its view id and position.
 */
package com.prironor.main.moduledispatch.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.bean.WaitDispatchListBean;

/**
 * @Package com.prironor.main.moduledispatch.adapter
 * @Description 派送装车
 */
public class DispatchTaskLoadAdapter extends BaseSelectRecyclerAdapter<WaitDispatchListBean> {

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // The delete button has its own id, so the listener can tell its tap apart from other taps
        // in the row.
        helper.setItemChildClickListener(R.id.dispatch_item_task_delect_btn);
    }

    public DispatchTaskLoadAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.dispatch_item_dispatch_task);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WaitDispatchListBean model) {

        helper.setText(R.id.dispatch_item_task_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.dispatch_item_task_name_tv, model.getConsignee());
        helper.setText(R.id.dispatch_item_task_phoneNum_tv, model.getConsigneeMobile());
        // The package label uses itemPkgValue when it is non-null and non-empty, and otherwise
        // falls back to itemPkg.
        String itempkgValue = null;
        if (model.getItemPkgValue() != null && !TextUtils.isEmpty(model.getItemPkgValue())) {
            itempkgValue = model.getItemPkgValue();
        } else {
            itempkgValue = model.getItemPkg();
        }
        // Example: itemDesc "Desk", totalQty 2 and itemPkgValue "Carton" gives "Desk(2 - Carton)".
        // If both package fields are empty or null, the fallback value is used as it stands.
        helper.setText(R.id.dispatch_item_task_goodsName_tv, model.getItemDesc() + "("
                + model.getTotalQty() + " - " + itempkgValue + ")");
        // Only the address passes through CommonUtil.judgmentTxtValue. The count, weight and
        // volume are turned into text with String.valueOf.
        helper.setText(R.id.dispatch_item_task_addressDetail_tv, CommonUtil.judgmentTxtValue(model.getDeliveryAddress()));
        helper.setText(R.id.dispatch_item_task_dispatchCount_tv, String.valueOf(model.getDispatchCount()));
        helper.setText(R.id.dispatch_item_task_weight_tv, String.valueOf(model.getLoadedKgs()));
        helper.setText(R.id.dispatch_item_task_volume_tv, String.valueOf(model.getLoadedCbm()));
    }
}

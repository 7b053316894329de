/*
 * Binds delivery detail lines into the order-list layout, which DispatchOutAdapter also uses. This
 * adapter is display-only: it hides that layout's out button, registers no extra child clicks and
 * never sets the row checkbox.
 */
package com.prironor.main.moduledispatch.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;

/**
 * 派送确认详情
 */
public class DispatchOrderListAdapter extends BaseSelectRecyclerAdapter<DispatchConfirmListBean.DeliveryDtlListBean> {


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Only the base class's listeners are wired here. The out button and checkbox used by
        // DispatchOutAdapter get no registration in this adapter.
        super.setItemChildListener(helper, viewType);
    }

    public DispatchOrderListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.dispatch_item_dispatch_order_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DispatchConfirmListBean.DeliveryDtlListBean model) {
        // The shared layout carries an out button that this list must not show, so it is hidden on
        // every bind.
        helper.setVisibility(R.id.dispatchOrderList_item_out_btn, View.GONE);
        // The dispatch-count view shows loadedQty, and the last view shows totalAmountTf via
        // String.valueOf. Only the address passes through CommonUtil.judgmentTxtValue.
        helper.setText(R.id.dispatchOrderList_item_orderNo_tv, model.getOrderNo())
                .setText(R.id.dispatchOrderList_item_name_tv, model.getConsignee())
                .setText(R.id.dispatchOrderList_item_phoneNum_tv, model.getConsigneeMobile())
                .setText(R.id.dispatchOrderList_item_goodsName_tv, model.getItemDesc())
                .setText(R.id.dispatchOrderList_item_addressDetail_tv, CommonUtil.judgmentTxtValue(model.getConsigneeAddress()))
                .setText(R.id.dispatchOrderList_item_weight_tv, String.valueOf(model.getLoadedKgs()))
                .setText(R.id.dispatchOrderList_item_volume_tv, String.valueOf(model.getLoadedCbm()))
                .setText(R.id.dispatchOrderList_item_dispatchCount_tv, String.valueOf(model.getLoadedQty()))
                .setText(R.id.dispatchOrderList_item_tfAmount_tv, String.valueOf(model.getTotalAmountTf()));
    }
}

/*
 * Binds delivery detail lines into the shared order-list layout for the outbound step, with
 * selection tracked by the base select adapter. The out button and the row checkbox are both
 * registered as child listeners, so the owning screen can act on a single row or update the
 * selection. Each bind sets the checkbox from the base class's selection state for that position.
 */
package com.prironor.main.moduledispatch.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;

/**
 * @Package com.prironor.main.moduledispatch.adapter
 * @Description 派送出库
 */
public class DispatchOutAdapter extends BaseSelectRecyclerAdapter<DispatchConfirmListBean.DeliveryDtlListBean> {


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Unlike DispatchOrderListAdapter, this leaves the out button visible and listens for taps
        // on it.
        helper.setItemChildClickListener(R.id.dispatchOrderList_item_out_btn);
        // Checkbox changes reach the owner's checked-change listener, which can update the base
        // class's selection.
        helper.setItemChildCheckedChangeListener(R.id.dispatchOrderList_item_select_cbx);
    }

    public DispatchOutAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.dispatch_item_dispatch_order_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DispatchConfirmListBean.DeliveryDtlListBean model) {

        // Setting the checked state on every bind stops a recycled row view from showing the
        // previous row's checkbox state.
        helper.setChecked(R.id.dispatchOrderList_item_select_cbx,isSelected(position));
        // The last view gets getTotalAmount passed directly, while DispatchOrderListAdapter shows
        // totalAmountTf in the same view id.
        helper.setText(R.id.dispatchOrderList_item_orderNo_tv, model.getOrderNo())
                .setText(R.id.dispatchOrderList_item_name_tv, model.getConsignee())
                .setText(R.id.dispatchOrderList_item_phoneNum_tv, model.getConsigneeMobile())
                .setText(R.id.dispatchOrderList_item_goodsName_tv, model.getItemDesc())
                .setText(R.id.dispatchOrderList_item_addressDetail_tv, CommonUtil.judgmentTxtValue(model.getConsigneeAddress()))
                .setText(R.id.dispatchOrderList_item_weight_tv, String.valueOf(model.getLoadedKgs()))
                .setText(R.id.dispatchOrderList_item_volume_tv, String.valueOf(model.getLoadedCbm()))
                .setText(R.id.dispatchOrderList_item_dispatchCount_tv, String.valueOf(model.getLoadedQty()))
                .setText(R.id.dispatchOrderList_item_tfAmount_tv, model.getTotalAmount());
    }
}

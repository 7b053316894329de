/*
 * Binds one consignee-level delivery confirmation summary per row: row number, consignee, mobile,
 * order and piece counts, receivable amount and address. Taps on the row, on the mobile number and
 * on the address are each registered as item-child clicks, so the owning screen can tell the three
 * apart by view id.
 */
package com.prironor.main.moduledispatch.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmationBean;

/**
 * @Package com.prironor.main.moduledispatch.adapter
 * @Description 派送确认
 */
public class DispatchConfirmationAdapter extends BGARecyclerViewAdapter<DispatchConfirmationBean> {

    private static final String DELIVERY_SIGNIN = "16601";//已签收
    private static final String DELIVERY_DISPATCHING = "16602";//派送中
    private static final String DELIVERY_REFUSE = "16603";//拒绝
    private static final String DELIVERY_16605 = "16605";//未出库
    private static final String DELIVERY_16606 = "16606";//已转移任务

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_dispatchConfirmation_root_ll);
        // The mobile and address views get their own click registration, separate from the row, so
        // the listener receives their distinct view ids.
        helper.setItemChildClickListener(R.id.item_dispatchConfirmation_consigneeMobile_tv);
        helper.setItemChildClickListener(R.id.item_dispatchConfirmation_address_tv);
    }

    public DispatchConfirmationAdapter(RecyclerView recyclerView, Context mContext) {
        super(recyclerView, R.layout.dispatch_item_dispatch_confirmation);
        this.mContext = mContext;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DispatchConfirmationBean model) {

        // The row number is 1-based, so position 0 shows "1". Order info joins two counts with no
        // separator, for example 2 orders and 5 pieces gives "2单5件". The amount uses
        // String.valueOf, while the name, mobile and address pass through
        // CommonUtil.judgmentTxtValue.
        helper.setText(R.id.item_dispatchConfirmation_index_tv, String.valueOf(position + 1))
                .setText(R.id.item_dispatchConfirmation_consignee_tv, CommonUtil.judgmentTxtValue(model.getConsignee()))
                .setText(R.id.item_dispatchConfirmation_consigneeMobile_tv, CommonUtil.judgmentTxtValue(model.getConsigneeMobile()))
                .setText(R.id.item_dispatchConfirmation_orderInfo_tv, model.getOrderNum() + "单" + model.getLoadedQty() + "件")
                .setText(R.id.item_dispatchConfirmation_ysAmount_tv, String.valueOf(model.getTotalAmount()))
                .setText(R.id.item_dispatchConfirmation_address_tv, CommonUtil.judgmentTxtValue(model.getConsigneeAddress()));


    }
}

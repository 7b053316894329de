/*
 * Binds return-goods records to a selectable list row showing the order barcode, duty type, item
 * description, department name and location code. The row's root layout is registered as a child
 * click target, and its background shows whether the model is selected.
 */
package com.prironor.main.modulestock.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.entity.ReturnGoodsBean;

public class ReturnGoodsAdapter extends BaseSelectRecyclerAdapter<ReturnGoodsBean> {


    public ReturnGoodsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_return_goods);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);

        // Routes taps on the whole row to the item-child click listener, where the host can act on
        // the tapped record.
        helper.setItemChildClickListener(R.id.item_returnGoods_la);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ReturnGoodsBean model) {

        helper.setText(R.id.item_returnGoods_orderNo_tv,model.getOrderBarNo())
                .setText(R.id.item_returnGoods_dutyType_tv,model.getDutyTypeValue())
                .setText(R.id.item_returnGoods_itemDesc_tv,model.getItemDesc())
                .setText(R.id.item_returnGoods_discDept_tv,model.getDiscDeptName())
                .setText(R.id.item_returnGoods_locationNo_tv,model.getDiscOwnReservoirCode());

        // Both branches set the background because row views are recycled. Without the else
        // branch, a reused view would keep a previous row's blue highlight.
        if (model.isSelect()){
            helper.setBackgroundRes(R.id.item_returnGoods_la,R.drawable.base_item_blue);
        }else {
            helper.setBackgroundRes(R.id.item_returnGoods_la,R.drawable.base_item_white);
        }
    }
}

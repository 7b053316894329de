/*
 * Lists goods packages for sign-off, each with a selection checkbox, and lets callers tick or
 * clear every row at once. Selection lives in each bean's select flag. fillData redraws the
 * checkbox from that flag on every bind, and the two bulk methods change the flag and then refresh
 * each row.
 */
package com.prironor.main.modulearrivemanage.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.entity.bean.GoodsboxBean;

public class GoodsboxAdapter extends BGARecyclerViewAdapter<GoodsboxBean> {


    public GoodsboxAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.arrive_voyage_item_goodsbox_sign);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Forwards checkbox toggles to the adapter's checked-change listener. A row's select flag
        // changes only if that listener sets it, because nothing here writes the bean on a toggle.
        helper.setItemChildCheckedChangeListener(R.id.item_arrive_sign_select_cbx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GoodsboxBean model) {
        helper.setChecked(R.id.item_arrive_sign_select_cbx, model.isSelect());

        helper.setText(R.id.item_arrive_sign_orderNo_tv, model.getPackageNo());
        helper.setText(R.id.item_arrive_sign_itemDesc_tv,  model.getPackageNumber());
        helper.setText(R.id.item_arrive_sign_totalQty_tv,String.valueOf(model.getTotalQty()));
        helper.setText(R.id.item_arrive_sign_loadQty_tv,String.valueOf(model.getOrderCount()));

    }

    /**
     * 清空所有ITEM选择
     */
    public void clearAllSelect() {
        // Notifies each position separately, so every row rebinds and redraws its checkbox from
        // the updated flag; on an empty list the loop does nothing.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(false);
            notifyItemChanged(i);
        }
    }

    public void selectAll() {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(true);
            notifyItemChanged(i);
        }
    }

}

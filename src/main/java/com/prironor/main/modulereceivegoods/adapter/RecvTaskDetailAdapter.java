/*
 * Binds each RecvTaskDetailBean to a row of the recvgoods_item_recv_order_list layout through the
 * BGA base adapter, which calls fillData as rows are bound and setItemChildListener as view
 * holders are created. A single isShowBottom flag, set from outside, decides for every row whether
 * the divider and bottom layout show. The fail and finish buttons are registered so their taps
 * reach the adapter's item-child click listener.
 */
package com.prironor.main.modulereceivegoods.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulereceivegoods.R;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskDetailBean;

public class RecvTaskDetailAdapter extends BGARecyclerViewAdapter<RecvTaskDetailBean> {
    /**
     * Shared by all rows and read only while binding, so a change reaches rows already on screen
     * only after they are bound again.
     */
    private boolean isShowBottom = false;

    public RecvTaskDetailAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.recvgoods_item_recv_order_list);
    }

    public boolean isShowBottom() {
        return isShowBottom;
    }

    public void setShowBottom(boolean showBottom) {
        isShowBottom = showBottom;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RecvTaskDetailBean model) {
        helper.setText(R.id.item_recv_confirm_list_orderNo_tv, model.getPreOrderNo());
        helper.setText(R.id.recvcomfirm_item_orderStatus_tv, model.getTaskDtlStatusValue());
        helper.setText(R.id.item_recv_confirm_list_shipper_tv, model.getShipper());
        // Appending "" leaves a non-null mobile unchanged but turns null into the text "null".
        helper.setText(R.id.item_recv_confirm_list_shipperMobile_tv, model.getShipperMobile()+ "");
        // The unit is glued to the double's string form before judgmentTxtValue sees it, e.g. 12.5
        // gives "12.5Kg", and a weight missing from the JSON, left 0 by the bean, gives "0.0Kg".
        helper.setText(R.id.item_recv_confirm_list_totalKgs_tv, CommonUtil.judgmentTxtValue(model.getItemKgs() + "Kg"));
        helper.setText(R.id.item_recv_confirm_list_totalCbm_tv, CommonUtil.judgmentTxtValue(model.getItemCbm() + "M³"));
        helper.setText(R.id.item_recv_confirm_list_addrDetail_tv, CommonUtil.judgmentTxtValue(model.getShipperAddr() + ""));
        helper.setText(R.id.item_recv_confirm_list_itemDesc_tv, CommonUtil.judgmentTxtValue(model.getItemDesc() + ""));
        helper.setText(R.id.item_recv_confirm_list_itemQty_tv, CommonUtil.judgmentTxtValue(model.getItemQty() + ""));
        // Both views follow the same flag, so the divider never shows without the bottom buttons.
        helper.setVisibility(R.id.divider1, isShowBottom() ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.bottom_layout, isShowBottom() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_recv_confirm_list_fail_btn);
        helper.setItemChildClickListener(R.id.item_recv_confirm_list_finish_btn);
    }

}

/*
 * Binds arriving voyages to rows of the sign screen's picker dialog, showing load place, truck
 * code, voyage number and transport number. It registers each row's root for item-child clicks, so
 * the host's item-child click listener hears a tap anywhere on a row, together with its position.
 */
package com.prironor.main.modulearrivemanage.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;

/**
 * Arriving voyages offered in the sign screen's picker dialog; a tap on a row picks that voyage.
 */
public class ArriveSignDialogAdapter extends BGARecyclerViewAdapter<ArriveVoyageBean> {

    public ArriveSignDialogAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.arrive_voyage_item_arrive_sign_dialog);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registering the root layout id is what makes the host's item-child click listener fire
        // for a row; without it, taps on the row are not reported.
        helper.setItemChildClickListener(R.id.item_arrive_sign_dialog_root_ll);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ArriveVoyageBean model) {
        helper.setText(R.id.item_arrive_sign_dialog_loadPlaceName_tv, model.getLoadPlaceName());
        // Truck code and transport number pass through CommonUtil.judgmentTxtValue before they are
        // shown, while load place name and voyage number are set as given.
        helper.setText(R.id.item_arrive_sign_dialog_truckCode_tv, CommonUtil.judgmentTxtValue(model.getTruckCode()));
        helper.setText(R.id.item_arrive_sign_dialog_voyageNo_tv, model.getVoyageNo());
        helper.setText(R.id.item_arrive_sign_dialog_transportNo_tv, CommonUtil.judgmentTxtValue(model.getTransportNo()));
    }
}

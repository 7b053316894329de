/*
 * Binds each VoyageLoadBean offered in the voyage picker dialog to a row of
 * voyage_load_item_voyage_load_dialog. The row shows the voyage's destination, truck code, voyage
 * number and transport number. It registers the row's root layout for item-child clicks, so the
 * dialog's listener learns which voyage was tapped from the position it receives.
 */
package com.prironor.main.modulevoyageload.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;

/**
 * Voyages offered in the loading screen's picker dialog; a tap on a row picks that voyage.
 */
public class VoyageLoadingDialogAdapter extends BGARecyclerViewAdapter<VoyageLoadBean> {

    public VoyageLoadingDialogAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.voyage_load_item_voyage_load_dialog);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // The root layout is the only view registered, so every click the listener receives names
        // the row's root.
        helper.setItemChildClickListener(R.id.item_voyage_load_dialog_root_ll);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, VoyageLoadBean model) {
        helper.setText(R.id.item_voyage_load_dialog_discPlaceName_tv, model.getDiscPlaceName());
        helper.setText(R.id.item_voyage_load_dialog_truckCode_tv, model.getTruckCode());
        helper.setText(R.id.item_voyage_load_dialog_voyageNo_tv, model.getVoyageNo());
        // Only the transport number goes through judgmentTxtValue; the other three fields are set
        // as they come.
        helper.setText(R.id.item_voyage_load_dialog_transportNo_tv, CommonUtil.judgmentTxtValue(model.getTransportNo()));
    }
}

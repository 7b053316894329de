/*
 * Binds transport header records to list rows showing transport number, load place, truck code,
 * driver name, driver mobile and transport time. The time is turned into text by
 * DateUtil.formatLongDate. A click on a row's root layout is reported as an item-child click,
 * leaving the reaction to the screen that owns the adapter.
 */
package com.prironor.main.modulevoyageload.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.entity.bean.TransportHdr;

public class TransportAdapter extends BGARecyclerViewAdapter<TransportHdr> {

    public TransportAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_transport);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Only the root layout is registered, so the whole row acts as one click target.
        helper.setItemChildClickListener(R.id.item_listview_dispath_root_ll);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TransportHdr model) {
        helper.setText(R.id.item_listview_dispath_dispathIdTv, model.getTransportNo());
        // The view with the discharge-department id is filled with the load place name.
        helper.setText(R.id.item_listview_dispath_discDeptNameTv, model.getLoadPlaceName());
        helper.setText(R.id.item_listview_dispath_truckCodeTv, model.getTruckCode());
        helper.setText(R.id.item_listview_dispath_driverNameTv, model.getDriverName());
        helper.setText(R.id.item_listview_dispath_driverMobileTv, model.getDriverMobile());
        helper.setText(R.id.item_listview_dispath_dispath_timeTv,
                DateUtil.formatLongDate(model.getTransportTime()));
    }
}

/*
 * Lists the stops of a route from TransportRoute rows, showing each stop's name. The delete icon
 * appears only on rows flagged as added, and clicks on it go to the adapter's item-child listener.
 */
package com.prironor.main.moduletransport.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.moduletransport.R;
import com.prironor.main.moduletransport.entity.bean.TransportRoute;

/**
 * 配载流向：起运地、途经地、运达地；只有新增的途经地可以删除
 */
public class TransportRoutePlaceAdapter extends BGARecyclerViewAdapter<TransportRoute> {

    public TransportRoutePlaceAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.transport_item_route_place);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TransportRoute model) {
        helper.setText(R.id.transport_route_placeName_tv, model.getRoutePlaceName());
        // GONE rather than INVISIBLE, so rows without the icon take no room for it. Because views
        // are recycled, every bind sets the visibility again from the flag.
        helper.setVisibility(R.id.transport_route_delete_iv, model.isAddRoute() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Only the delete icon is registered, so the item-child listener hears about deletions and
        // never about taps on the stop name.
        helper.setItemChildClickListener(R.id.transport_route_delete_iv);
    }
}

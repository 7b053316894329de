/*
 * Shows Baidu POI results as list rows. Row 0 hides the name view and shows its address in blue.
 * The activity fills row 0 with an entry that has an empty name and the full reverse-geocoded
 * address. Every other row shows both name and address in grey.
 */
package com.prironor.main.libbaidumap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.prironor.main.libbaidumap.R;
import com.prironor.main.libbaidumap.adapter.base.BaseViewHolder;
import com.prironor.main.libbaidumap.adapter.base.MyBaseAdapter;

import java.util.List;

public class CustomerNearAddressAdapter extends MyBaseAdapter<PoiInfo> {

    public CustomerNearAddressAdapter(Context context, int layoutId, List<PoiInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void setConvert(BaseViewHolder holder, PoiInfo poiInfo) {
        // Both branches set visibility and colour, so a reused row view does not keep the look of
        // the other branch.
        if (holder.getPosition() == 0) {
            holder.getView(R.id.item_address_name_tv).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.item_address_detail_tv)).setTextColor(Color.parseColor("#4582ec"));
        } else {
            holder.getView(R.id.item_address_name_tv).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.item_address_detail_tv)).setTextColor(Color.parseColor("#8a8a8a"));
        }
        holder.setTextView(R.id.item_address_name_tv, poiInfo.name);
        holder.setTextView(R.id.item_address_detail_tv, poiInfo.address);
    }

}

/*
 * Binds address suggestions from the map search to list rows and makes each row's root layout
 * report clicks through the adapter's item-child click listener.
 */
package com.prironor.main.libbaidumap.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.libbaidumap.R;

/**
 * 功能说明：地址检索联想列表适配器
 */
public class PoiSearchAdapter extends BGARecyclerViewAdapter<SuggestionResult.SuggestionInfo> {

    public PoiSearchAdapter(RecyclerView recyclerView) {
        // Every row uses the same layout, whose ids are filled in fillData.
        super(recyclerView, R.layout.item_near_address);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SuggestionResult.SuggestionInfo info) {
        // The suggestion key is shown as the place name.
        helper.setText(R.id.item_near_address_name_tv, info.key);
        // The detail line is the city followed by the district, each passed through
        // CommonUtil.judgmentTxtValue and joined with no separator.
        helper.setText(R.id.item_near_address_detail_tv,
                CommonUtil.judgmentTxtValue(info.city) + CommonUtil.judgmentTxtValue(info.district));
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registering the root layout lets a tap anywhere on the row reach the item-child click
        // listener.
        helper.setItemChildClickListener(R.id.item_near_address_root_layout);
    }
}

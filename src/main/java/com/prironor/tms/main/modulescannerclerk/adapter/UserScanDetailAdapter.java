/*
 * Renders one row per day from UserScanDetailBean.DayListBean: a date, the day's total freight,
 * and a nested three-column grid of that day's line entries. Each bind creates a fresh
 * FullyGridLayoutManager and UserScanDetailItemAdapter for the inner RecyclerView, then hands it
 * the day's line list. No child clicks are registered.
 */
package com.prironor.tms.main.modulescannerclerk.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.tms.main.modulescannerclerk.R;
import com.prironor.tms.main.modulescannerclerk.entity.bean.UserScanDetailBean;

public class UserScanDetailAdapter extends BGARecyclerViewAdapter<UserScanDetailBean.DayListBean> {

    public UserScanDetailAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.scanner_item_user_scan_detail);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UserScanDetailBean.DayListBean model) {
        // The date comes from the first line entry's scheduling date. A null or empty line list
        // leaves the date blank instead of reading index 0.
        if (model.getDayLineList() != null && model.getDayLineList().size() > 0) {
            helper.setText(R.id.item_userScanDetail_date_tv, DateUtil.formatUnixToString2(model.getDayLineList().get(0).getSchedulingDate()));
        } else {
            helper.setText(R.id.item_userScanDetail_date_tv, "");
        }
        // The day total is set directly, without judgmentCostValue.
        helper.setText(R.id.item_userScanDetail_num_tv, model.getDayTotalFreight());

        RecyclerView recyclerView = helper.getView(R.id.item_userScanDetail_rv);
        // The nested grid and its adapter are rebuilt on every bind, so a recycled row never keeps
        // the previous day's inner adapter.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        UserScanDetailItemAdapter myAdapter = new UserScanDetailItemAdapter(recyclerView);
        recyclerView.setAdapter(myAdapter);

        myAdapter.setData(model.getDayLineList());
    }
}

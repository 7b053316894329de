/*
 * Renders one row per scanning user: the user name, the user's total freight, and a nested
 * three-column grid of per-day summaries built by UserScanListItemAdapter. Each bind creates a new
 * layout manager and inner adapter. The inner list is capped at six days, which is two full grid
 * rows. A tap anywhere on the row root goes to the host as an item-child click.
 */
package com.prironor.tms.main.modulescannerclerk.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulebase.view.NoneRecycleView;
import com.prironor.tms.main.modulescannerclerk.R;
import com.prironor.tms.main.modulescannerclerk.entity.bean.UserScanListBean;

public class UserScanListAdapter extends BGARecyclerViewAdapter<UserScanListBean> {

    public UserScanListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.scanner_item_user_scan_list);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // The root layout is the click target, so a tap anywhere on the row is reported with this
        // id.
        helper.setItemChildClickListener(R.id.item_userScan_root_ll);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UserScanListBean model) {
        helper.setText(R.id.item_userScan_userName_tv, CommonUtil.judgmentTxtValue(model.getSacnEmpUserName()));
        helper.setText(R.id.item_userScan_num_tv, CommonUtil.judgmentCostValue(model.getTotalFreightUser()));

        NoneRecycleView recyclerView = helper.getView(R.id.item_userScan_rv);
        // Three columns; with the six-day cap, the grid has at most two rows.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        UserScanListItemAdapter myAdapter = new UserScanListItemAdapter(recyclerView);
        recyclerView.setAdapter(myAdapter);
        //最多显示6天
        if (model.getDayList().size() > 6) {
            // subList returns a view of the first six entries backed by the bean's list; with nine
            // days, entries 0 to 5 are shown and the rest are dropped from the grid.
            myAdapter.setData(model.getDayList().subList(0, 6));
        } else {
            myAdapter.setData(model.getDayList());
        }
    }
}

/*
 * Fills each per-day cell in the user scan list's inner grid with the day's total freight, the
 * employee's day rate total and the scheduling date. It shares scanner_item_user_scan_list_item
 * with UserScanDetailItemAdapter.
 */
package com.prironor.tms.main.modulescannerclerk.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.tms.main.modulescannerclerk.R;
import com.prironor.tms.main.modulescannerclerk.entity.bean.UserScanListBean;

public class UserScanListItemAdapter extends BGARecyclerViewAdapter<UserScanListBean.DayListBean> {

    public UserScanListItemAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.scanner_item_user_scan_list_item);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UserScanListBean.DayListBean model) {
        // Both amounts go through judgmentCostValue, as the detail screen's cells do.
        helper.setText(R.id.item_userScanItem_num_tv, CommonUtil.judgmentCostValue(model.getDayTotalFreight()));
        helper.setText(R.id.item_userScanItem_rate_tv, CommonUtil.judgmentCostValue(model.getEmpDayRateTotal()));
        // The scheduling date is bound as text through judgmentTxtValue rather than a date
        // formatter, so it appears as the bean holds it.
        helper.setText(R.id.item_userScanItem_date_tv, CommonUtil.judgmentTxtValue(model.getSchedulingDate()));
    }
}

/*
 * Fills the inner grid cells of the scan detail screen, one per DayLineListBean, with the line's
 * total freight, a rate and the line name. It reuses scanner_item_user_scan_list_item, the layout
 * UserScanListItemAdapter also uses, so the view ids follow that layout.
 */
package com.prironor.tms.main.modulescannerclerk.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.tms.main.modulescannerclerk.R;
import com.prironor.tms.main.modulescannerclerk.entity.bean.UserScanDetailBean;

public class UserScanDetailItemAdapter extends BGARecyclerViewAdapter<UserScanDetailBean.DayListBean.DayLineListBean> {

    public UserScanDetailItemAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.scanner_item_user_scan_list_item);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UserScanDetailBean.DayListBean.DayLineListBean model) {
        helper.setText(R.id.item_userScanItem_num_tv, CommonUtil.judgmentCostValue(model.getTotalFreight()));
        // The employee rate total wins when non-empty. Only null or "" falls back to the line
        // rate; for example, a line rate of 5 with an empty employee total shows 5.
        if (TextUtils.isEmpty(model.getLineEmpRateTotal())) {
            helper.setText(R.id.item_userScanItem_rate_tv, CommonUtil.judgmentCostValue(model.getLineRate()));
        } else {
            helper.setText(R.id.item_userScanItem_rate_tv, CommonUtil.judgmentCostValue(model.getLineEmpRateTotal()));
        }
        // The line name goes into the view with the date id because the layout is shared with the
        // list screen, where that slot holds a date.
        helper.setText(R.id.item_userScanItem_date_tv, CommonUtil.judgmentTxtValue(model.getLineName()));
    }
}

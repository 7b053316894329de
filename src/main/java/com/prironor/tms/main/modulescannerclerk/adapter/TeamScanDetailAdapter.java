/*
 * Binds per-line scan details for a team: line name, freight total, leader, scan user and line
 * rate total. There are also two member fields that may arrive either as a JSON array of strings
 * or as plain text. The second member field, with its container, is hidden when its resolved text
 * is empty.
 */
package com.prironor.tms.main.modulescannerclerk.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.tms.main.modulescannerclerk.R;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamScanDetailBean;

public class TeamScanDetailAdapter extends BGARecyclerViewAdapter<TeamScanDetailBean.ListMapBean> {

    public TeamScanDetailAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.scanner_item_team_scan_detail);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // No child listeners are added beyond the base class, so taps inside a row are not
        // reported.
        super.setItemChildListener(helper, viewType);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TeamScanDetailBean.ListMapBean model) {
        helper.setText(R.id.item_teamScan_lineName_tv, CommonUtil.judgmentTxtValue(model.getLineNameJson()));
        helper.setText(R.id.item_teamScan_lineNum_tv, CommonUtil.judgmentCostValue(String.valueOf(model.getTotalFreight())));
        helper.setText(R.id.item_teamScan_lineLeader_tv, CommonUtil.judgmentTxtValue(model.getGroupUser()));
        helper.setText(R.id.item_teamScan_lineScanUser_tv, CommonUtil.judgmentTxtValue(model.getScanUser()));
        helper.setText(R.id.item_teamScan_lineRateTotal_tv, CommonUtil.judgmentCostValue(model.getLineRateTotal()));
        // The value is parsed as a JSON string list only when it is non-null and contains both "["
        // and "]". For example, ["A","B"] is parsed and joined by list2String. A plain "A", or
        // null, goes through judgmentTxtValue instead.
        if ( null==model.getSacnNameJson() || (!model.getSacnNameJson().contains("[") || !model.getSacnNameJson().contains("]"))) {
            helper.setText(R.id.item_teamScan_lineMember_tv, CommonUtil.judgmentTxtValue(model.getSacnNameJson()));
        } else {
            helper.setText(R.id.item_teamScan_lineMember_tv, CommonUtil.list2String(GsonUtil.getObjectList(model.getSacnNameJson(), String.class)));
        }

        String lineMemberNewText;
        // Same array-or-text test as the member field above, but the result is kept so it can also
        // decide visibility.
        if (null == model.getTemSacnUserJson() || (!model.getTemSacnUserJson().contains("[") || !model.getTemSacnUserJson().contains("]"))) {
            lineMemberNewText = CommonUtil.judgmentTxtValue(model.getTemSacnUserJson());
        } else {
            lineMemberNewText = CommonUtil.list2String(GsonUtil.getObjectList(model.getTemSacnUserJson(), String.class));
        }
        // The container is collapsed when the resolved text is empty, and shown otherwise.
        helper.setVisibility(R.id.item_teamScan_lineMemberNew_ll, TextUtils.isEmpty(lineMemberNewText) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.item_teamScan_lineMemberNew_tv, CommonUtil.judgmentTxtValue(lineMemberNewText));
    }
}

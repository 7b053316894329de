/*
 * Shows a list of TeamManageListBean.OperatorListBean items, one row each, binding only the
 * operator's user name. The operator text and the remove icon are registered as item-child click
 * targets, and the host acts on those taps.
 */
package com.prironor.tms.main.modulescannerclerk.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.tms.main.modulescannerclerk.R;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamManageListBean;

public class TeamScheduleAddOperateAdapter extends BGARecyclerViewAdapter<TeamManageListBean.OperatorListBean> {

    public TeamScheduleAddOperateAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.scanner_item_team_add_operator);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Both views report through the same listener, so the host must branch on the clicked
        // view's id.
        helper.setItemChildClickListener(R.id.item_teamAddOperator_operator_tv);
        helper.setItemChildClickListener(R.id.item_teamAddOperator_remove_iv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TeamManageListBean.OperatorListBean model) {
        helper.setText(R.id.item_teamAddOperator_operator_tv, model.getOperatorUserName());
    }
}

/*
 * Shows a list of TeamManageListBean.OperatorLineListBean items, one row each, with only the
 * department name bound. Taps on the name and the remove icon are passed to the host through
 * item-child click listeners, and the host decides what a tap does.
 */
package com.prironor.tms.main.modulescannerclerk.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.tms.main.modulescannerclerk.R;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamManageListBean;

public class TeamScheduleAddLineAdapter extends BGARecyclerViewAdapter<TeamManageListBean.OperatorLineListBean> {

    public TeamScheduleAddLineAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.scanner_item_team_add_line);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Both the department text and the remove icon are registered, so the host tells them
        // apart by view id.
        helper.setItemChildClickListener(R.id.item_teamAddLine_dept_tv);
        helper.setItemChildClickListener(R.id.item_teamAddLine_remove_iv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TeamManageListBean.OperatorLineListBean model) {
        helper.setText(R.id.item_teamAddLine_dept_tv, model.getOperatorDeptName());
    }
}

/*
 * Lists users added as operators, showing each employee name. Taps on the name and on the remove
 * icon are registered as child clicks, so the owning screen decides how to change or remove an
 * entry. The name is set as-is, with no placeholder for an empty value.
 */
package com.prironor.tms.main.modulescannerclerk.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.tms.main.modulescannerclerk.R;

public class TeamAddOperateAdapter extends BGARecyclerViewAdapter<UserBean> {

    public TeamAddOperateAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.scanner_item_team_add_operator);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_teamAddOperator_operator_tv);
        helper.setItemChildClickListener(R.id.item_teamAddOperator_remove_iv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UserBean model) {
        helper.setText(R.id.item_teamAddOperator_operator_tv, model.getEmpName());
    }
}

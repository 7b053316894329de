/*
 * Lists departments added as lines, showing each department's name. Taps on the name and on the
 * remove icon are registered as child clicks, so the owning screen decides how to change or remove
 * an entry. The name is set as-is, with no placeholder for an empty value.
 */
package com.prironor.tms.main.modulescannerclerk.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.tms.main.modulescannerclerk.R;

public class TeamAddLineAdapter extends BGARecyclerViewAdapter<DepartmentBean> {

    public TeamAddLineAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.scanner_item_team_add_line);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_teamAddLine_dept_tv);
        helper.setItemChildClickListener(R.id.item_teamAddLine_remove_iv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DepartmentBean model) {
        helper.setText(R.id.item_teamAddLine_dept_tv, model.getDeptName());
    }
}

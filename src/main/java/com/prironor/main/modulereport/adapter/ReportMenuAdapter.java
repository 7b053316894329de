/*
 * Binds each ReportMenuBean to a menu row, showing its icon resource and its name.
 */
package com.prironor.main.modulereport.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.bean.ReportMenuBean;

/**
 * 报表菜单: one icon and name per report.
 */
public class ReportMenuAdapter extends BGARecyclerViewAdapter<ReportMenuBean> {

    /**
     * The item layout must contain the icon and name views bound in fillData.
     */
    public ReportMenuAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ReportMenuBean model) {
        // getIcon is used as a drawable resource id.
        helper.setImageResource(R.id.item_report_menu_icon_iv, model.getIcon());
        helper.setText(R.id.item_report_menu_name_tv, model.getName());
    }
}

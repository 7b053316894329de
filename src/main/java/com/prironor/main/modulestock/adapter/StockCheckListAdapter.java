/*
 * Binds stock check headers into list rows: the number, the status name looked up in the
 * dictionary by its code, the date formatted from milliseconds, the department and the checker.
 * The continue and finish buttons are registered as item-child clicks, so the host's listener
 * receives them together with the row position.
 */
package com.prironor.main.modulestock.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.entity.StockCheckBean;

/**
 * 盘点列表：单号、状态、日期、部门、盘点人，可继续盘点或结束盘点
 */
public class StockCheckListAdapter extends BGARecyclerViewAdapter<StockCheckBean> {

    public StockCheckListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.stock_item_stock_check_list);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Both buttons must be registered here, or taps on them never reach the item-child click
        // listener.
        helper.setItemChildClickListener(R.id.item_stock_check_list_stockScan_btn);
        helper.setItemChildClickListener(R.id.item_stock_check_list_stockFinish_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, StockCheckBean model) {
        helper.setText(R.id.item_stock_check_list_stockNo_tv, model.getStockNo());
        // The raw status code is replaced by its dictionary name for display.
        helper.setText(R.id.item_stock_check_list_stockStatus_tv,
                AccessUtil.getDictionaryNameByCode(X.app(), model.getStockStatus()));
        helper.setText(R.id.item_stock_check_list_stockDate_tv, DateUtil.formatLongDate(model.getStockDate()));
        helper.setText(R.id.item_stock_check_list_dept_tv, model.getStockDeptName());
        helper.setText(R.id.item_stock_check_list_person_tv, model.getStockUserName());
    }
}

/*
 * Binds each sub-order row to its item layout, showing the bar number and the check status as
 * received. The status text is colored green when the order counts as checked and red otherwise.
 */
package com.prironor.main.modulepreorder.ui.preorderstockcheck;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.X;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.entity.bean.CheckOrderBarNoBean;

/**
 * 子单列表数据适配器
 *
 */
public class CheckOrderBarNoAdapter extends BGARecyclerViewAdapter<CheckOrderBarNoBean> {

    private boolean upException;
    private boolean selectOrderBarNoArrive;

    public CheckOrderBarNoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.preorder_item_check_order_bar_no);
    }

    /**
     * 设置列表项控件点击事件
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper, int viewType) {
        // Only defers to the superclass and registers no child click ids of its own, so these rows
        // have no extra click targets.
        super.setItemChildListener(viewHolderHelper, viewType);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CheckOrderBarNoBean item) {
        helper.setText(R.id.item_checkOrderBarNo_orderBarNo_tv, item.getOrderBarNo());
        // The status string is shown exactly as received, so a status code of 1 appears as the
        // text 1.
        helper.setText(R.id.item_checkOrderBarNo_checkStatus_tv, item.getCheckStatus());

        Resources resources = X.app().getResources();
        // A row counts as checked when the status is the text 已清点 or the code 1, which turns it
        // green. Any other non-empty value, such as 0, turns it red. A null or empty status skips
        // the coloring step.
        if(!TextUtils.isEmpty(item.getCheckStatus())) {
            if("已清点".equals(item.getCheckStatus()) || "1".equals(item.getCheckStatus())) {
                //已清点
                helper.setTextColor(R.id.item_checkOrderBarNo_checkStatus_tv, resources.getColor(R.color.base_character_color_green));
            } else {
                //未清点
                helper.setTextColor(R.id.item_checkOrderBarNo_checkStatus_tv, resources.getColor(R.color.base_character_color_red));
            }
        }
    }

}

/*
 * Binds each dispatch task record to one row of the item_task_manage layout, filling its number,
 * status, counts, weight and volume text, and choosing the row's action buttons from the task's
 * dispatch status code. The owning screen handles taps on the views registered in
 * setItemChildListener.
 */
package com.prironor.tms.moduledispatchmanage.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.tms.moduledispatchmanage.R;
import com.prironor.tms.moduledispatchmanage.entity.TaskManageBean;

public class TaskManageAdapter extends BGARecyclerViewAdapter<TaskManageBean> {

    public TaskManageAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_task_manage);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TaskManageBean model) {
        helper.setText(R.id.item_task_manage_list_orderNo_tv, model.getDispatchNo());
        helper.setText(R.id.item_task_manage_list_status_tv, model.getDispatchStatusValue());
        helper.setText(R.id.item_task_manage_list_type_tv, "");
        helper.setText(R.id.item_task_manage_list_orderCount_tv, String.valueOf(model.getOrderQty()));
        helper.setText(R.id.item_task_manage_list_containerCount_tv, String.valueOf(model.getTotalContainer()));
        // Weight and volume become strings by concatenation with the empty string before
        // CommonUtil.judgmentCostValue formats them, and unlike TaskOrderListAdapter no unit
        // suffix is added.
        helper.setText(R.id.item_task_manage_list_loadedKgs_tv, CommonUtil.judgmentCostValue(model.getTotalKgs() + ""));
        helper.setText(R.id.item_task_manage_list_loadedCbm_tv, CommonUtil.judgmentCostValue(model.getTotalCbm() + ""));
        // 根据任务状态切换底部操作按钮
        if ("68801".equals(model.getDispatchStatus())) {
            // Every branch sets both button groups because RecyclerView reuses row views, and an
            // unset group would keep the previous task's buttons.
            helper.setVisibility(R.id.item_task_manage_list_below_await_ll, View.VISIBLE);
            helper.setVisibility(R.id.item_task_manage_list_below_already_ll, View.GONE);
        } else if ("68802".equals(model.getDispatchStatus())) {
            helper.setVisibility(R.id.item_task_manage_list_below_await_ll, View.GONE);
            helper.setVisibility(R.id.item_task_manage_list_below_already_ll, View.VISIBLE);
            // For 68802 only the arrival button shows in the already group, and 68803 below swaps
            // it for the finish button.
            helper.setVisibility(R.id.item_task_manage_list_confirm_arrival_btn, View.VISIBLE);
            helper.setVisibility(R.id.item_task_manage_list_confirm_finish_btn, View.GONE);
        } else if ("68803".equals(model.getDispatchStatus())) {
            helper.setVisibility(R.id.item_task_manage_list_below_await_ll, View.GONE);
            helper.setVisibility(R.id.item_task_manage_list_below_already_ll, View.VISIBLE);
            helper.setVisibility(R.id.item_task_manage_list_confirm_arrival_btn, View.GONE);
            helper.setVisibility(R.id.item_task_manage_list_confirm_finish_btn, View.VISIBLE);
        } else {
            // Any other status hides both groups. This includes null, since equals is called on
            // the literals.
            helper.setVisibility(R.id.item_task_manage_list_below_await_ll, View.GONE);
            helper.setVisibility(R.id.item_task_manage_list_below_already_ll, View.GONE);
        }
        // TextUtils.isEmpty treats null and empty alike, so the QR image shows only when a
        // transport number exists.
        helper.setVisibility(R.id.item_task_manage_list_qrCode_iv,
                TextUtils.isEmpty(model.getTransportNo()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Taps reach the base adapter's item-child click listener with the row position, and
        // registering the root layout sends plain row taps through that same callback.
        helper.setItemChildClickListener(R.id.item_task_manage_list_receive_btn);
        helper.setItemChildClickListener(R.id.item_task_manage_list_refuse_btn);
        helper.setItemChildClickListener(R.id.item_task_manage_list_confirm_arrival_btn);
        helper.setItemChildClickListener(R.id.item_task_manage_list_confirm_finish_btn);
        helper.setItemChildClickListener(R.id.item_task_manage_list_root_ll);
        helper.setItemChildClickListener(R.id.item_task_manage_list_qrCode_iv);
    }
}

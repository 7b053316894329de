/*
 * Renders each forklift task from a task-list response as one item_consignment_task row. The BGA
 * base adapter calls fillData for each bound position. fillData writes the task number, depot,
 * discharge department and price through CommonUtil's text and cost formatters. It converts the
 * start and end millisecond times with DateUtil.formatMillsOfDate and picks an overtime icon from
 * the task's status code.
 */
package com.prironor.main.modulearrivemanage.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.entity.bean.ConsignmentTaskListInfoBean;

/**
 * Rows use the nested ForkliftTaskListBean type of ConsignmentTaskListInfoBean, which is the
 * payload type of ArriveVoyageService.countAndlistForkliftTask.
 */
public class ConsignmentTaskListAdapter extends BGARecyclerViewAdapter<ConsignmentTaskListInfoBean.ForkliftTaskListBean> {

    private boolean isOnVoyage;

    private boolean selectArriveVoyage;

    private boolean selectSignArriveVoyage;

    private boolean upException;

    private boolean arriveAll;

    private int manualConfirmationQty;

    private int manualComfirmItemQty;

    public ConsignmentTaskListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_consignment_task);
    }

    public void setOnVoyage(boolean onVoyage) {
        isOnVoyage = onVoyage;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ConsignmentTaskListInfoBean.ForkliftTaskListBean model) {
        helper.setText(R.id.item_task_no, CommonUtil.judgmentTxtValue(model.getTaskNo()));
        helper.setText(R.id.item_task_area,CommonUtil.judgmentTxtValue(model.getDepotNo()));
        helper.setText(R.id.item_task_disDept,CommonUtil.judgmentTxtValue(model.getDiscDeptName()));
        helper.setText(R.id.item_task_price,CommonUtil.judgmentCostValue(model.getTaskPrice()));
        helper.setText(R.id.item_task_creatTime,DateUtil.formatMillsOfDate(model.getTaskStartTime()));
        helper.setText(R.id.item_task_comTime,DateUtil.formatMillsOfDate(model.getTaskEndTime()));
        // Only "0" (not overtime) and "1" (overtime) set an icon. Any other value, null included,
        // leaves the ImageView as it was, and the literal-first equals never throws on null.
        if("0".equals(model.getTaskOverTime())){
            //未超时
            helper.setImageResource(R.id.item_task_timeout,R.mipmap.task_not_timeout);
        }else if("1".equals(model.getTaskOverTime())){
            //超时
            helper.setImageResource(R.id.item_task_timeout,R.mipmap.task_time_out);
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
    }
}

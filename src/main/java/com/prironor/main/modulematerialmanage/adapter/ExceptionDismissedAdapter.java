/*
 * Fills the rows of the dismissed exception-report list from MaterialErrorBean. It binds the same
 * material, number, department, reporter, time and remark fields as ExceptionReportedAdapter, plus
 * the rejection time and reason. Both times pass through DateUtil.formatLongDate, and the row root
 * is registered as a clickable child, so row taps reach the screen's item-child listener.
 */
package com.prironor.main.modulematerialmanage.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.entity.MaterialErrorBean;

public class ExceptionDismissedAdapter extends BGARecyclerViewAdapter<MaterialErrorBean> {

    public ExceptionDismissedAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.material_item_exception_reported_dismissed);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // ExceptionReportedAdapter and ExceptionRevokedAdapter register the same root id, so one
        // listener pattern serves all three lists.
        helper.setItemChildClickListener(R.id.item_exception_reported_root_ll);
    }

    /**
     * Every row shows the fixed status text "损坏" (damaged), whatever the bean holds; the remaining
     * fields come from the bean.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MaterialErrorBean bean) {
        //物资名称
        helper.setText(R.id.item_exception_reported_name_tv, bean.getItemsClassName());
        //编号
        helper.setText(R.id.item_exception_reported_num_tv, bean.getItemsObjNo());
        //异常状态
        helper.setText(R.id.item_exception_reported_type_tv, "损坏");
        //上报部门
        helper.setText(R.id.item_exception_reported_dep_tv, bean.getSubmitDeptName());
        //申报人
        helper.setText(R.id.item_exception_reported_people_tv, bean.getSubmitUserName());
        //申报时间
        helper.setText(R.id.item_exception_reported_date_tv, DateUtil.formatLongDate(bean.getInsTime()));
        //备注
        helper.setText(R.id.item_exception_reported_remarks_tv, bean.getErrorRemark());
        //驳回时间
        helper.setText(R.id.material_info_refusal_time_tv, DateUtil.formatLongDate(bean.getRejectTime()));
        //驳回原因
        helper.setText(R.id.material_info_refusal_reason_tv, bean.getRejectReason());
    }
}

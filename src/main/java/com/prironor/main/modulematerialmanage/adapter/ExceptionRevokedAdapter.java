/*
 * Binds revoked exception reports from MaterialErrorBean. It shows the fields of the reported list
 * plus the cancellation time and reason, which are read through getCancolTime and getCancolReason.
 * The row root is registered as a clickable child for the screen's item-child listener.
 */
package com.prironor.main.modulematerialmanage.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.entity.MaterialErrorBean;

public class ExceptionRevokedAdapter extends BGARecyclerViewAdapter<MaterialErrorBean> {

    public ExceptionRevokedAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.material_item_exception_reported_revoked);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Uses the same root id as the reported and dismissed adapters, so the screen can handle
        // taps the same way in all three lists.
        helper.setItemChildClickListener(R.id.item_exception_reported_root_ll);
    }

    /**
     * Two timestamps are formatted here, insTime for the report and cancolTime for the
     * cancellation, both through DateUtil.formatLongDate. The status stays the fixed "损坏"
     * (damaged).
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
        //撤销时间
        helper.setText(R.id.material_info_cancellation_time_tv, DateUtil.formatLongDate(bean.getCancolTime()));
        //撤销原因
        helper.setText(R.id.material_info_cancellation_reason_tv, bean.getCancolReason());
    }
}

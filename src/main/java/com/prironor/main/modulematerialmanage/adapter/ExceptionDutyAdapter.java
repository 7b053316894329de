/*
 * Shows the responsibility records of a material exception, one DutyDetailsBean per row:
 * department, duty category, responsible person, staff number, phone, remark and fine.
 * DutyTypeUtils.getDutyByType turns the category into its display text, and the row root is
 * registered for child clicks.
 */
package com.prironor.main.modulematerialmanage.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.entity.DutyDetailsBean;
import com.prironor.main.modulematerialmanage.utils.DutyTypeUtils;

//异常责任
public class ExceptionDutyAdapter extends BGARecyclerViewAdapter<DutyDetailsBean> {
    public ExceptionDutyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.material_fragment_item_duty_info);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Row taps are passed to the item-child listener the screen sets on the adapter.
        helper.setItemChildClickListener(R.id.item_exception_reported_root_ll);
    }

    /**
     * Only the duty type is converted before display, so any label for a type value comes from
     * DutyTypeUtils.getDutyByType. Every other field is set exactly as the bean returns it,
     * including the fine.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DutyDetailsBean bean) {
        //单位部门
        helper.setText(R.id.material_info_dep_name_tv, bean.getDutyDeptName());
        //责任类别
        helper.setText(R.id.material_info_duty_tv, DutyTypeUtils.getDutyByType(bean.getDutyType()));
        //责任人
        helper.setText(R.id.material_info_responsible_tv, bean.getDutyPicName());
        //工号
        helper.setText(R.id.material_info_employee_id_tv, bean.getDutyPicCode());
        //联系方式
        helper.setText(R.id.material_info_responsible_phone_tv, bean.getDutyPicMobile());
        //备注
        helper.setText(R.id.material_info_remarks_tv, bean.getDutyRemark());
        //罚款金额
       helper.setText(R.id.material_info_penalty_amount_tv, bean.getFine());

    }
}

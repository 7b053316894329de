/*
 * Binds returned-material rows from MaterialRecoveryBean: name, number, deposit total, an optional
 * refund status, the owner's department, name and phone, return time and remark. Two fields may be
 * missing and are reset on every bind: the amount text is blanked and the status view is hidden,
 * so recycled rows show no stale values. No child views are registered for clicks.
 */
package com.prironor.main.modulematerialmanage.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.entity.MaterialRecoveryBean;
import com.prironor.main.modulematerialmanage.utils.BondStatusUtils;

public class MaterialRecoveryAdapter extends BGARecyclerViewAdapter<MaterialRecoveryBean> {

    public MaterialRecoveryAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.material_item_material_recovery);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MaterialRecoveryBean bean) {
        helper.setText(R.id.item_material_recovery_name_tv, bean.getItemsClassName());
        helper.setText(R.id.item_material_recovery_no_tv, bean.getItemsObjNo());
        // totalDeposit can be null. In that case the amount text is cleared, so a recycled row
        // does not keep the previous row's value.
        if (bean.getTotalDeposit() != null){
            // doubleValue unboxes the deposit only after the null check, so a missing deposit does
            // not throw a NullPointerException.
            helper.setText(R.id.item_material_recovery_money_tv, CommonUtil.formatDouble2(bean.getTotalDeposit().doubleValue()));
        } else {
            helper.setText(R.id.item_material_recovery_money_tv, "");
        }

        /**
         * 是否退完
         * */
        if (bean.getPaidDepositStatusValue()!=null){
            // The status line is shown only when the status value is present, with its text from
            // BondStatusUtils.getStatus. Otherwise GONE removes the line entirely instead of
            // leaving a blank gap.
            helper.setVisibility(R.id.item_material_recovery_status_tv,View.VISIBLE);
            helper.setText(R.id.item_material_recovery_status_tv, BondStatusUtils.getStatus(bean.getPaidDepositStatus()));
        }else {
            helper.setVisibility(R.id.item_material_recovery_status_tv,View.GONE);
        }
        helper.setText(R.id.item_material_recovery_dep_tv, bean.getOwnDeptName());
        helper.setText(R.id.item_material_recovery_people_tv, bean.getOwnUserName());
        helper.setText(R.id.item_material_recovery_phone_tv, bean.getOwnUserMobile());
        // This list shows the return time, where the exchange and recovery card lists show the
        // insert time.
        helper.setText(R.id.item_material_recovery_date_tv, DateUtil.formatLongDate(bean.getReturnTime()));
        helper.setText(R.id.item_material_recovery_remarks_tv, bean.getItemsObjRemark());
    }
}

/*
 * Binds commission-rate rows: line name, the rate as a percentage, creator and creation time, and
 * an update block shown only when an updater exists. Permission codes are checked once in the
 * constructor. They decide whether the modify and delete buttons appear on each row. Taps on those
 * buttons are registered as child clicks for the host to handle.
 */
package com.prironor.tms.main.modulescannerclerk.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.BigDecimalUtils;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.main.modulescannerclerk.R;
import com.prironor.tms.main.modulescannerclerk.entity.bean.CommissionRateBean;

public class CommissionRateListAdapter extends BGARecyclerViewAdapter<CommissionRateBean> {

    /**
     * Fixed at construction, so permission changes only show in a newly created adapter.
     */
    private final boolean modify;
    private final boolean delete;

    public CommissionRateListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.scanner_item_commission_rate_list);

        PermissionAccess access = new PermissionAccess(mContext);
        // Z.04.09.02 修改佣金费率
        this.modify = access.hasPermissionByCode("Z.04.09.02");
        // Z.04.09.03 删除佣金费率
        this.delete = access.hasPermissionByCode("Z.04.09.03");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Only these two buttons report child clicks. The row body and the text fields do not.
        helper.setItemChildClickListener(R.id.item_commissionRate_modify_btn);
        helper.setItemChildClickListener(R.id.item_commissionRate_delete_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommissionRateBean model) {
        helper.setText(R.id.item_commissionRate_lineName_tv, CommonUtil.judgmentTxtValue(model.getLineName()));
        // The stored rate is multiplied by 100 before formatting. For example, 0.05 gives 5.0,
        // which goes through judgmentCostValue, and then "%" is appended.
        String commissionRateStr = CommonUtil.judgmentCostValue(String.valueOf(BigDecimalUtils.mul(model.getCommissionRate(), 100.0)));
        commissionRateStr += "%";
        helper.setText(R.id.item_commissionRate_Rate_tv, commissionRateStr);
        helper.setText(R.id.item_commissionRate_insUser_tv, CommonUtil.judgmentTxtValue(model.getInsUser()));
        helper.setText(R.id.item_commissionRate_insTime_tv, DateUtil.formatLongDate(model.getInsTime()));

        // The update block is set to GONE when there is no updater, so a recycled row does not
        // keep showing an earlier item's update values.
        if (!TextUtils.isEmpty(model.getUpdUser())) {
            helper.setVisibility(R.id.item_commissionRate_upd_ll, View.VISIBLE);
            helper.setText(R.id.item_commissionRate_updUser_tv, CommonUtil.judgmentTxtValue(model.getUpdUser()));
            helper.setText(R.id.item_commissionRate_updTime_tv, DateUtil.formatLongDate(model.getUpdTime()));
        } else {
            helper.setVisibility(R.id.item_commissionRate_upd_ll, View.GONE);
        }

        // Buttons are hidden with GONE rather than INVISIBLE, so they take no space when the
        // permission is missing.
        helper.setVisibility(R.id.item_commissionRate_modify_btn, modify ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.item_commissionRate_delete_btn, delete ? View.VISIBLE : View.GONE);
    }
}

/*
 * Binds each responsibility entry of an order error into one row of a RecyclerView list. A row
 * shows the responsible department, rate, duty type, amount, person, mobile number and remark. Its
 * detail section and arrow follow the entry's select flag, so the host can expand or collapse a
 * row by flipping that flag and refreshing the item.
 */
package com.prironor.tms.moduleordererror.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulebase.entity.bean.OrderErrorBean;
import com.prironor.tms.moduleordererror.R;

/**
 * @description 异常责任adapter
 */
public class OrderErrorDutyAdapter extends BGARecyclerViewAdapter<OrderErrorBean.DutyDetailListBean> {
    private Context mContext;
    private Activity mActivity;

    public OrderErrorDutyAdapter(RecyclerView recyclerView, Activity activity) {
        super(recyclerView, R.layout.item_order_error_duty);
        mContext = activity;
        mActivity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OrderErrorBean.DutyDetailListBean model) {
        // The arrow and the info section both read isSelect(), so they always agree: a selected
        // entry shows the top arrow with details visible, and an unselected one shows the bottom
        // arrow with details gone.
        helper.setImageResource(R.id.item_orderErrorDuty_expand_iv, model.isSelect() ? R.mipmap.arrow_top : R.mipmap.arrow_bottom);
        helper.setVisibility(R.id.item_orderErrorDuty_info_ll,model.isSelect()?View.VISIBLE:View.GONE);
        helper.setText(R.id.item_orderErrorDuty_dept_tv, CommonUtil.judgmentTxtValue(model.getDutyDeptName()));
        // The rate gets a literal percent sign, so a rate that formats as 30 shows as "30%".
        helper.setText(R.id.item_order_error_rate_tv, CommonUtil.judgmentCostValue(model.getDutyRate()) + "%");
        helper.setText(R.id.item_orderErrorDuty_dutyType_tv, CommonUtil.judgmentTxtValue(model.getDutyTypeValue()));
        helper.setText(R.id.item_orderErrorDuty_amount_tv, CommonUtil.judgmentCostValue(model.getPunishAmount()));
        helper.setText(R.id.item_orderErrorDuty_member_tv,CommonUtil.judgmentTxtValue(model.getDutyPicName()));
        helper.setText(R.id.item_orderErrorDuty_mobile_tv,CommonUtil.judgmentTxtValue(model.getDutyPicMobile()));
        helper.setText(R.id.item_orderErrorDuty_reason_tv,CommonUtil.judgmentTxtValue(model.getDutyRemark()));
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Only the arrow is registered for child clicks, so the listener that toggles expansion
        // fires on the arrow and not on the whole row.
        helper.setItemChildClickListener(R.id.item_orderErrorDuty_expand_iv);
    }



}

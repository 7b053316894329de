/*
 * Renders income audit records as RecyclerView rows, each showing the paying department, an audit
 * badge, the settlement date and five amounts. The root layout of each row is registered for child
 * clicks, so a tap anywhere on the row reaches the item child click listener set by the hosting
 * screen.
 */
package com.prironor.tms.moduledeptpayment.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.tms.moduledeptpayment.R;
import com.prironor.tms.moduledeptpayment.entity.bean.PayInAuditBean;

public class PayInAuditListAdapter extends BGARecyclerViewAdapter<PayInAuditBean> {

    public PayInAuditListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_pay_in_audit_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PayInAuditBean payInAudit) {

        helper.setText(R.id.item_pay_in_audit_list_paidDeptName_tv,payInAudit.getPaidDeptName());
        // Only "1" counts as audited; every other value gets the unaudited badge and label. Both
        // branches set the background and the text, so a recycled row never keeps the other state.
        if(payInAudit.getIsAudit().equals("1")){
            helper.setBackgroundRes(R.id.item_pay_in_audit_list_auditStatus_tv,R.mipmap.base_in_audit_yes_bg_icon);
            helper.setText(R.id.item_pay_in_audit_list_auditStatus_tv,"已审核");
        }else {
            helper.setBackgroundRes(R.id.item_pay_in_audit_list_auditStatus_tv,R.mipmap.base_in_audit_no_bg_icon);
            helper.setText(R.id.item_pay_in_audit_list_auditStatus_tv,"未审核");
        }
        helper.setText(R.id.item_pay_in_audit_list_paidTime_tv, DateUtil.formatUnixToStringDate(payInAudit.getBalanceTime()));
        // String.valueOf on a double always prints a decimal point, so an amount of 1250 shows as
        // "1250.0".
        helper.setText(R.id.item_pay_in_audit_list_totalAmount_tv,String.valueOf(payInAudit.getTotalAmount()));
        helper.setText(R.id.item_pay_in_audit_list_yestodayBalance_tv,String.valueOf(payInAudit.getYestodayBalance()));
        helper.setText(R.id.item_pay_in_audit_list_totalRemainAmount_tv,String.valueOf(payInAudit.getTotalRemainAmount()));
        helper.setText(R.id.item_pay_in_audit_list_paidAmount_tv,String.valueOf(payInAudit.getPaidAmount()));
        helper.setText(R.id.item_pay_in_audit_list_remainAmount_tv,String.valueOf(payInAudit.getRemainAmount()));
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_pay_in_audit_list_root_layout);
    }
}

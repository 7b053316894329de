/*
 * Binds customer rows into one layout. Name, mobile and address pass through
 * CommonUtil.judgmentTxtValue before display. The three row buttons are registered as child click
 * targets, so a child click listener set on this adapter receives their taps.
 */
package com.prironor.main.modulecustomermoney.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulecustomermoney.R;
import com.prironor.main.modulecustomermoney.entity.bean.CustomerMoney;

/**
 * 客户信息列表: one customer per row with its audit, edit and delete buttons. The audit button
 * shows only while the customer is not audited (auditType "1").
 */
public class CustomerMoneyInfoAdapter extends BGARecyclerViewAdapter<CustomerMoney> {

    public CustomerMoneyInfoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.customer_money_item_money_info);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CustomerMoney model) {
        helper.setText(R.id.item_customer_money_name_tv, CommonUtil.judgmentTxtValue(model.getCustomerName()))
                .setText(R.id.item_customer_money_mobile_tv, CommonUtil.judgmentTxtValue(model.getCustomerMobile()))
                .setText(R.id.item_customer_money_address_tv, CommonUtil.judgmentTxtValue(model.getCustomerAddr()));
        // auditType "1" hides the audit button, while "0", any other value or null shows it.
        // equals is called on the constant, so a null auditType does not throw.
        helper.setVisibility(R.id.item_customer_money_audit_btn, "1".equals(model.getAuditType()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_customer_money_audit_btn);
        helper.setItemChildClickListener(R.id.item_customer_money_edit_btn);
        helper.setItemChildClickListener(R.id.item_customer_money_delete_btn);
    }
}

/*
 * Renders department payment records as RecyclerView rows and decides, for each row, which of
 * three action buttons the user may tap. The constructor reads three permission flags once.
 * fillData then pairs each flag with the row's isAudit value to show or hide the audit,
 * cancel-audit and add-payment buttons. setItemChildListener wires those buttons so their taps
 * reach the item child click listener that the hosting screen sets on the adapter.
 */
package com.prironor.tms.moduledeptpayment.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.moduledeptpayment.R;
import com.prironor.tms.moduledeptpayment.entity.bean.DeptPaymentBean;

public class DeptPaymentListAdapter extends BGARecyclerViewAdapter<DeptPaymentBean> {

    /**
     * The permission flags are set only in the constructor, so a permission change shows up only
     * when a new adapter is built.
     */
    private boolean audit;
    private boolean cancelAudit;
    private boolean addPayment;

    public DeptPaymentListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_dept_payment_list);
        // Uses the context the base adapter holds after the super call. Each code is checked once
        // here rather than on every bind.
        PermissionAccess access = new PermissionAccess(mContext);
        audit = access.hasPermissionByCode("Z.05.06.01");
        cancelAudit = access.hasPermissionByCode("Z.05.06.02");
        addPayment = access.hasPermissionByCode("Z.05.06.03");
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DeptPaymentBean payment) {

        helper.setText(R.id.item_dept_payment_list_paidDeptName_tv,payment.getPaidDeptName());
        // Only "1" reads as audited; any other value, including "0", shows the unaudited label.
        helper.setText(R.id.item_dept_payment_list_auditStatus_tv,payment.getIsAudit().equals("1") ? "已审核":"未审核");
        helper.setText(R.id.item_dept_payment_list_paidTime_tv, DateUtil.formatUnixToStringDate(payment.getBalanceTime()));
        helper.setText(R.id.item_dept_payment_list_totalIncome_tv,String.valueOf(payment.getTotalIncome()));
        helper.setText(R.id.item_dept_payment_list_totalPaid_tv,String.valueOf(payment.getTotalPaid()));
        helper.setText(R.id.item_dept_payment_list_totalAmount_tv,String.valueOf(payment.getTotalAmount()));
        helper.setText(R.id.item_dept_payment_list_paidAmount_tv,String.valueOf(payment.getPaidAmount()));
        helper.setText(R.id.item_dept_payment_list_remainAmount_tv,String.valueOf(payment.getRemainAmount()));

        // Rows are split by isAudit: "0" may show audit and add-payment, while "1" may show
        // cancel-audit. A value that is neither hides all three buttons. Every branch sets VISIBLE
        // or GONE explicitly because a recycled row keeps the visibility of the row it last
        // showed.
        if (audit && payment.getIsAudit().equals("0")) {
            helper.setVisibility(R.id.item_dept_payment_list_audit_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_dept_payment_list_audit_btn, View.GONE);
        }
        if (cancelAudit && payment.getIsAudit().equals("1")) {
            helper.setVisibility(R.id.item_dept_payment_list_cancelAudit_btn, View.VISIBLE);
        }else {
            helper.setVisibility(R.id.item_dept_payment_list_cancelAudit_btn, View.GONE);
        }
        if (addPayment && payment.getIsAudit().equals("0")) {
            helper.setVisibility(R.id.item_dept_payment_list_addPayment_btn, View.VISIBLE);
        }else {
            helper.setVisibility(R.id.item_dept_payment_list_addPayment_btn, View.GONE);
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // A button hidden with GONE takes no taps, so these registrations fire only for buttons
        // that fillData left visible.
        helper.setItemChildClickListener(R.id.item_dept_payment_list_audit_btn);
        helper.setItemChildClickListener(R.id.item_dept_payment_list_cancelAudit_btn);
        helper.setItemChildClickListener(R.id.item_dept_payment_list_addPayment_btn);
    }
}

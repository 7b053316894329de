/*
 * Binds each payment record to a row of item_dept_payment_record. The row shows the channel name,
 * amount, paid time, settling user and remark.
 */
package com.prironor.tms.moduledeptpayment.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.tms.moduledeptpayment.R;
import com.prironor.tms.moduledeptpayment.entity.bean.PaymentDeptRecordBean;

/**
 * Read-only rows of the payment records of one dept payment.
 */
public class DeptPaymentRecordAdapter extends BGARecyclerViewAdapter<PaymentDeptRecordBean> {

    public DeptPaymentRecordAdapter(RecyclerView recyclerView) {
        // The row layout is handed to the BGA base adapter, which inflates it and calls fillData
        // for each position.
        super(recyclerView, R.layout.item_dept_payment_record);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PaymentDeptRecordBean record) {
        // The row shows paidChannelValue, the channel's display name, rather than the paidChannel
        // code.
        helper.setText(R.id.item_dept_payment_record_paidChannel_tv, CommonUtil.judgmentTxtValue(record.getPaidChannelValue()));
        helper.setText(R.id.item_dept_payment_record_paidAmount_tv, CommonUtil.judgmentCostValue(record.getPaidAmount()));
        // paidTime is a String in the bean, and it is passed directly to formatUnixToStringDate.
        helper.setText(R.id.item_dept_payment_record_paidTime_tv, DateUtil.formatUnixToStringDate(record.getPaidTime()));
        helper.setText(R.id.item_dept_payment_record_balanceUser_tv, CommonUtil.judgmentTxtValue(record.getBalanceUser()));
        helper.setText(R.id.item_dept_payment_record_remark_tv, CommonUtil.judgmentTxtValue(record.getPaidRemark()));
    }
}

/*
 * Limits a record list query to one dept payment through paymentId. It has a setter only.
 */
package com.prironor.tms.moduledeptpayment.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 部门收款记录查询条件 (paymentDept/selectPaymentDeptRecordList).
 */
public class SelectPaymentDeptRecordListParam extends BaseParam {

    private String paymentId; //付款ID

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }
}

/*
 * Holds the two values a renounce application sends, the order number and the reason, each with a
 * getter and setter and null until set.
 */
package com.prironor.tms.main.modulerenounce.entity.param;

/**
 * 弃货申请参数
 */
public class RenounceApplyParam {

    // 运单号
    private String orderNo;
    // 申请原因
    private String applyReason;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }
}

/*
 * Carries one return application as plain properties: the return and waybill numbers, the status
 * text, the applying and returning departments, the applicant, the time and the reason. No setter
 * checks its input, so nulls and empty strings pass through unchanged.
 */
package com.prironor.tms.main.modulereturn.entity.bean;

/**
 * 退货申请单
 */
public class OrderReturnBean {

    // 退货单号
    private String returnNo;
    // 退货状态
    private String returnStatusValue;
    // 运单号
    private String orderNo;
    // 申请网点
    private String applyDeptName;
    // 退货网点
    private String returnDeptName;
    // 申请人
    private String applyUser;
    // 申请时间
    private long applyTime;
    // 申请原因
    private String applyReason;

    public String getReturnNo() {
        return returnNo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public String getReturnStatusValue() {
        return returnStatusValue;
    }

    public void setReturnStatusValue(String returnStatusValue) {
        this.returnStatusValue = returnStatusValue;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getApplyDeptName() {
        return applyDeptName;
    }

    public void setApplyDeptName(String applyDeptName) {
        this.applyDeptName = applyDeptName;
    }

    public String getReturnDeptName() {
        return returnDeptName;
    }

    public void setReturnDeptName(String returnDeptName) {
        this.returnDeptName = returnDeptName;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    /**
     * applyTime is a primitive long, so an unset time reads as 0, not null.
     */
    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }
}

/*
 * The same bean serves both directions. Setters fill it for AddPaymentRecordPresenter, which
 * serializes it to JSON, and getters feed DeptPaymentRecordAdapter rows. paidChannel, paidUser,
 * balanceDeptId and balanceDeptName have setters only, so they are only sent. paidChannelValue has
 * a getter only, so it is only shown.
 */
package com.prironor.tms.moduledeptpayment.entity.bean;

/**
 * 部门收款记录: one payment of a dept payment (addPaymentDeptRecordList, selectPaymentDeptRecordList).
 */
public class PaymentDeptRecordBean {

    private String paymentId; //付款ID
    private String paidChannel; //缴款渠道
    private String paidChannelValue; //缴款渠道名称
    private String paidAmount; //收款金额
    private String paidTime; //收款时间
    private String paidRemark; //备注
    private String paidUser; //收款人账号
    private String balanceUser; //结算人
    private String balanceDeptId; //结算部门ID
    private String balanceDeptName; //结算部门

    /**
     * AddPaymentRecordPresenter reads this id as a separate request argument, and the same id also
     * goes inside the JSON list.
     */
    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    /**
     * This stores the channel code. The display name the list shows is the separate
     * paidChannelValue.
     */
    public void setPaidChannel(String paidChannel) {
        this.paidChannel = paidChannel;
    }

    public String getPaidChannelValue() {
        return paidChannelValue;
    }

    /**
     * The amount is a String, unparsed, and is sent or shown as entered.
     */
    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(String paidTime) {
        this.paidTime = paidTime;
    }

    public String getPaidRemark() {
        return paidRemark;
    }

    public void setPaidRemark(String paidRemark) {
        this.paidRemark = paidRemark;
    }

    public void setPaidUser(String paidUser) {
        this.paidUser = paidUser;
    }

    public String getBalanceUser() {
        return balanceUser;
    }

    public void setBalanceUser(String balanceUser) {
        this.balanceUser = balanceUser;
    }

    public void setBalanceDeptId(String balanceDeptId) {
        this.balanceDeptId = balanceDeptId;
    }

    public void setBalanceDeptName(String balanceDeptName) {
        this.balanceDeptName = balanceDeptName;
    }
}

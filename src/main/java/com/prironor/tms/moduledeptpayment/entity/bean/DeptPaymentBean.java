/*
 * Holds one dept payment header: ids, department names, the audit flag, the settlement time and
 * the period totals. It has getters only, so its values can only come from something that writes
 * the fields directly, such as JSON parsing.
 */
package com.prironor.tms.moduledeptpayment.entity.bean;

/**
 * 部门回款单 (paymentDept/selectPaymentDeptHdrList, selectPaymentDeptHdrByPaymentId).
 */
public class DeptPaymentBean {

    private String paymentId; //付款ID
    private String paymentNo; //付款编号
    private String paidDeptName; //收款部门名称
    private String financeDeptName; //部门名称
    private String isAudit; //是否审核 0=否 1=是
    private long balanceTime; //结算日期
    private double totalIncome; //本期收入
    private double totalPaid; //本期支出
    private double totalAmount; //本期合计
    private double paidAmount; //本期收款
    private double remainAmount; //本期欠款
    private double totalAmountTf;
    private double totalAmountXf; //现付总金额
    private double totalAmountKf; //扣费合计

    public String getPaymentId() {
        return paymentId;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public String getPaidDeptName() {
        return paidDeptName;
    }

    public String getFinanceDeptName() {
        return financeDeptName;
    }

    /**
     * Per its field comment this is the text "0" or "1", so compare it as a string.
     */
    public String getIsAudit() {
        return isAudit;
    }

    /**
     * A primitive long, so a missing settlement time reads as 0.
     */
    public long getBalanceTime() {
        return balanceTime;
    }

    /**
     * The totals are doubles and are returned as stored. No rounding or formatting happens here.
     */
    public double getTotalIncome() {
        return totalIncome;
    }

    public double getTotalPaid() {
        return totalPaid;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public double getRemainAmount() {
        return remainAmount;
    }

    public double getTotalAmountTf() {
        return totalAmountTf;
    }

    public double getTotalAmountXf() {
        return totalAmountXf;
    }

    public double getTotalAmountKf() {
        return totalAmountKf;
    }
}

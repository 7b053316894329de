/*
 * Read-only record of one transfer, exposed only through getters; each list row in
 * PaymentManageActivity shows all of its fields.
 */
package com.example.moudleaddpayment.entity;

/**
 * 代收款转账单: one transfer of collected cash to a customer's bank account.
 */
public class CodPaymentHdr {

    private String paymentNo;
    private String contractName;
    private String bankAccount;
    /**
     * A double that the list row prints through String.valueOf, so 120 appears as 120.0 rather
     * than as a two-decimal amount.
     */
    private double paymentAmount;
    private String paymentStatusValue;
    private String auditStatusValue;
    /**
     * Passed as is to DateUtil.formatUnixToString by the list row.
     */
    private long paymentTime;

    public String getPaymentNo() {
        return paymentNo;
    }

    public String getContractName() {
        return contractName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentStatusValue() {
        return paymentStatusValue;
    }

    public String getAuditStatusValue() {
        return auditStatusValue;
    }

    public long getPaymentTime() {
        return paymentTime;
    }
}

/*
 * Read-only record with getters alone. The amount and the fee are kept as separate doubles, so any
 * sum of them is left to the caller, and transactionTime is a long.
 */
package com.prironor.main.modulepay.entity;

/**
 * 支付助手记录: one completed payment with its fee.
 */
public class PaymentAssistantBean {

    private String businessTypeValue;
    private double transAmount;
    private double serviceFee;
    private String payTypeValue;
    private long transactionTime;

    public String getBusinessTypeValue() {
        return businessTypeValue;
    }

    public double getTransAmount() {
        return transAmount;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public String getPayTypeValue() {
        return payTypeValue;
    }

    public long getTransactionTime() {
        return transactionTime;
    }
}

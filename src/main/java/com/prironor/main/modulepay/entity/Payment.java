/*
 * Read-only record with getters alone. PaymentDetailsActivity gets a list of them and shows each
 * field in one row, with the time converted by DateUtil.formatUnixToString and the amount after a
 * ¥ sign.
 */
package com.prironor.main.modulepay.entity;

/**
 * 付款记录: one attempt to pay a payment order, as the gateway reported it.
 */
public class Payment {

    private String paymentOrderNumber;
    private double paymentAmount;
    private String paymentTypeValue;
    private String paymentStatusValue;
    private long transactionTime;

    public String getPaymentOrderNumber() {
        return paymentOrderNumber;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentTypeValue() {
        return paymentTypeValue;
    }

    public String getPaymentStatusValue() {
        return paymentStatusValue;
    }

    public long getTransactionTime() {
        return transactionTime;
    }
}

package com.prironor.main.modulepay.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 付款单: the orders settled together and paid as one; handed to the cashier as an extra.
 */
public class PaymentOrderBean implements Serializable {

    private String trxId;
    private String businessTypeValue;
    private double transAmount;
    private String paymentStatusValue;
    private long insTime;
    private List<Order> orderList;

    public String getTrxId() {
        return trxId;
    }

    public String getBusinessTypeValue() {
        return businessTypeValue;
    }

    public double getTransAmount() {
        return transAmount;
    }

    public String getPaymentStatusValue() {
        return paymentStatusValue;
    }

    public long getInsTime() {
        return insTime;
    }

    public List<Order> getOrderList() {
        return orderList;
    }
}

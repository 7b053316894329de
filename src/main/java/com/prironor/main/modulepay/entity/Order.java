package com.prironor.main.modulepay.entity;

import java.io.Serializable;

/**
 * 运单: an order that can be paid, with its amount; travels inside PaymentOrderBean.
 */
public class Order implements Serializable {

    private String orderId;
    private String orderNo;
    private double totalAmount;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getTotalAmount() {
        return totalAmount;
    }
}

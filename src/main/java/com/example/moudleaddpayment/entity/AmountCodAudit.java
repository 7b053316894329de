package com.example.moudleaddpayment.entity;

/**
 * 代收货款核查: the collected amount of one order, checked before it joins a transfer.
 */
public class AmountCodAudit {

    private String orderNo;
    private double amountCod;

    public String getOrderNo() {
        return orderNo;
    }

    public double getAmountCod() {
        return amountCod;
    }
}

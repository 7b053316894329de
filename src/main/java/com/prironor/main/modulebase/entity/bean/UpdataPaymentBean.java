/*
 * Holds one payment status code that no method here ever assigns.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 支付结果。
 */
public class UpdataPaymentBean {

    private String paymentStatus; // "26405" 已支付

    public String getPaymentStatus() {
        return paymentStatus;
    }
}

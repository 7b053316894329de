/*
 * Holds two nullable strings, orderNoLike and paymentStatus, with plain accessors; both start null
 * and nothing here checks or trims them.
 */
package com.example.moudleaddpayment.cashtobank.bean;

public class CashToBankListParam {
    private String orderNoLike;
    private String paymentStatus;

    public String getOrderNoLike() {
        return orderNoLike;
    }

    public void setOrderNoLike(String orderNoLike) {
        this.orderNoLike = orderNoLike;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}

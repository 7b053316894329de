package com.prironor.main.moduledispatch.entity.bean;

/**
 * 签收明细: one waybill of a sign-in, sent as JSON in the deliveryDtl field of confirmSignin.
 */
public class DeliveryDtlBean {

    private String orderId;
    private String returnType;
    private String returnReason;
    private String receivedAmount;

    public DeliveryDtlBean(String orderId, String returnType, String returnReason, String receivedAmount) {
        this.orderId = orderId;
        this.returnType = returnType;
        this.returnReason = returnReason;
        this.receivedAmount = receivedAmount;
    }
}

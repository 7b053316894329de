/*
 * Gathers what is sent when waybills are signed for: the delivery, the waybill ids, the signature
 * image link, any return type and reason, and the receivable and received amounts. The amounts are
 * kept as text, so this class does no rounding or number parsing.
 */
package com.prironor.main.moduledispatch.entity.param;

/**
 * 派送签收参数 (deliveryerTask/confirmSignin): deliveryDtl is the JSON list of signed waybills.
 */
public class DispatchConfirmParam {

    private String deliveryDtl;
    /**
     * orderIds is kept apart from the JSON list in deliveryDtl, and nothing here keeps the two in
     * step.
     */
    private String orderIds;
    private String deliveryId;
    private String signatureImgUrl;
    private String returnType;
    private String returnReason;
    private String receivableAmount;
    private String receivedAmount;

    public String getDeliveryDtl() {
        return deliveryDtl;
    }

    public void setDeliveryDtl(String deliveryDtl) {
        this.deliveryDtl = deliveryDtl;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setSignatureImgUrl(String signatureImgUrl) {
        this.signatureImgUrl = signatureImgUrl;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(String receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public String getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(String receivedAmount) {
        this.receivedAmount = receivedAmount;
    }
}

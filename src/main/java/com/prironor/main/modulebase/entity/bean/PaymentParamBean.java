/*
 * Carries the payment details Gson reads from JSON for one business order: the amounts and fee,
 * status and type codes with their ...Value partners, and a QR code string, all exposed through
 * plain getters and setters.
 */
package com.prironor.main.modulebase.entity.bean;

import com.google.gson.annotations.SerializedName;

public class PaymentParamBean {

    /**
     * serviceFee, transAmount and paymentAmount are kept as strings and are never added or
     * compared here; callers must parse them and cope with null.
     */
    private String serviceFee;
    private String paymentTypeValue;
    private String transAmount;
    /**
     * qrCode is held as text only; this bean does not render it.
     */
    private String qrCode;
    private String paymentStatusValue;
    private String paymentAmount;
    private String businessOrderNumber;
    /**
     * Receives the JSON key "class", a Java keyword.
     */
    @SerializedName("class")
    private String classX;
    private String paymentStatus;
    private String paymentType;

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getPaymentTypeValue() {
        return paymentTypeValue;
    }

    public void setPaymentTypeValue(String paymentTypeValue) {
        this.paymentTypeValue = paymentTypeValue;
    }

    public String getPaymentStatusValue() {
        return paymentStatusValue;
    }

    public void setPaymentStatusValue(String paymentStatusValue) {
        this.paymentStatusValue = paymentStatusValue;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    /**
     * Sets only the status code; paymentStatusValue keeps its old text until it is set too.
     */
    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}

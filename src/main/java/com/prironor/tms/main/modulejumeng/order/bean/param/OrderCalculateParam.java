/*
 * Collects the values a price calculation needs, each as a String with a plain getter and setter:
 * receipt details and type, sender and receiver addresses, cargo, pickup and delivery types,
 * payment way and line code. BeeOrderCreateParam extends it, so the create flow carries these same
 * inputs. That subclass also overrides the paymentWay accessors, so on such an instance the field
 * declared here is bypassed.
 */
package com.prironor.tms.main.modulejumeng.order.bean.param;

public class OrderCalculateParam {

    private String receiptInfo;
    private String fromAddress;
    private String toAddress;
    private String cargoInfoList;
    private String pickupType;
    private String receiptType;
    private String deliveryType;
    private String paymentWay;
    private String specialLineCode;

    public String getReceiptInfo() {
        return receiptInfo;
    }

    public void setReceiptInfo(String receiptInfo) {
        this.receiptInfo = receiptInfo;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getCargoInfoList() {
        return cargoInfoList;
    }

    public void setCargoInfoList(String cargoInfoList) {
        this.cargoInfoList = cargoInfoList;
    }

    public String getPickupType() {
        return pickupType;
    }

    public void setPickupType(String pickupType) {
        this.pickupType = pickupType;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    /**
     * On a BeeOrderCreateParam this method is overridden, so this class's paymentWay field is read
     * only on plain OrderCalculateParam instances.
     */
    public String getPaymentWay() {
        return paymentWay;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public String getSpecialLineCode() {
        return specialLineCode;
    }

    public void setSpecialLineCode(String specialLineCode) {
        this.specialLineCode = specialLineCode;
    }
}

/*
 * Holds the inputs for recalculating an order's price as Strings with plain accessors: delivery
 * and pickup types, line code, both addresses, cargo and the order number. It repeats several
 * field names of OrderCalculateParam without extending it, so values must be copied field by field
 * between the two types.
 */
package com.prironor.tms.main.modulejumeng.order.bean.param;

public class ModifyCalculateParam {

    private String deliveryType;
    private String specialLineCode;
    private String pickupType;
    private String fromAddress;
    private String toAddress;
    private String cargoInfoList;
    /**
     * This is the only field that OrderCalculateParam lacks; it stays null unless set.
     */
    private String orderNumber;

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getSpecialLineCode() {
        return specialLineCode;
    }

    public void setSpecialLineCode(String specialLineCode) {
        this.specialLineCode = specialLineCode;
    }

    public String getPickupType() {
        return pickupType;
    }

    public void setPickupType(String pickupType) {
        this.pickupType = pickupType;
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

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}

/*
 * Carries one waybill between screens, then holds its full detail. Implementing Serializable lets
 * the whole object travel in an Intent or Bundle. Only deliveryId and orderId can be set from
 * code; every other field changes only through reflection, such as a JSON parser.
 */
package com.prironor.main.moduledispatch.entity.bean;

import java.io.Serializable;

/**
 * 派送运单详情: passed to the order screen with its delivery and order ids, then filled from
 * selectDeliveryDtlInfoByOrderIdAndDeliveryId.
 */
public class DispatchOrderBean implements Serializable {

    private String deliveryId;
    private String orderId;
    private String orderNo;
    private String billDeptName;
    private String discDeptName;
    private String shipper;
    private String shipperMobile;
    private String consignee;
    private String consigneeMobile;
    private String itemDesc;
    private String itemPkgValue;
    /**
     * Weights, volume and money are primitive doubles, so absent values read as 0.0 and cannot be
     * told apart from a real zero. For example, a missing amountCod and a collect-on-delivery of
     * zero both give 0.0.
     */
    private double loadedKgs;
    private double loadedCbm;
    private double prepayAmount;
    private double amountCod;
    private double amountFreight;
    private double totalAmountTf;

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public String getShipper() {
        return shipper;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public double getLoadedKgs() {
        return loadedKgs;
    }

    public double getLoadedCbm() {
        return loadedCbm;
    }

    public double getPrepayAmount() {
        return prepayAmount;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public double getTotalAmountTf() {
        return totalAmountTf;
    }
}

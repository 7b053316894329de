/*
 * Holds one order as the list returns it: number, status and status label, destination department,
 * shipper and phone, goods, contract number, piece count, packaging, freight, weight, volume,
 * collection amount, other charges and payment status. It is Serializable, so it can be put into
 * an Intent extra, and its fields are read only through getters.
 */
package com.prironor.main.moduleorder.entity.bean;

import java.io.Serializable;

/**
 * 运单: one row of the order list; handed to the order input page to modify it.
 */
public class OrderBean implements Serializable {

    private String orderId;
    private String orderNo;
    private String orderStatus;
    private String orderStatusValue;
    private String discDeptName;
    private String shipper;
    private String shipperMobile;
    private String itemDesc;
    private String contractNo;
    /**
     * itemQty is an int, so it reads 0 when the data omits it. The money fields are doubles, while
     * weight and volume stay text.
     */
    private int itemQty;
    private String itemPkgKeyin;
    /**
     * The amounts are binary doubles, so they should be formatted before display rather than shown
     * raw.
     */
    private double amountFreight;
    private String itemKgs;
    private String itemCbm;
    private double amountCod;
    private double totalAmountXf;
    private double amountYj;
    private String paymentStatus;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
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

    public String getItemDesc() {
        return itemDesc;
    }

    public String getContractNo() {
        return contractNo;
    }

    public int getItemQty() {
        return itemQty;
    }

    public String getItemPkgKeyin() {
        return itemPkgKeyin;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public String getItemKgs() {
        return itemKgs;
    }

    public String getItemCbm() {
        return itemCbm;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public double getTotalAmountXf() {
        return totalAmountXf;
    }

    public double getAmountYj() {
        return amountYj;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }
}

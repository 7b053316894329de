/*
 * Carries one order loaded on a voyage as a row of the short-barge sheet: its number, goods name,
 * quantities, freight and consignee. It is a plain holder with a getter and a setter per field and
 * no checks. Any value, including null strings and zero amounts, is stored as given.
 */
package com.prironor.main.moduleprint.entity.bean;

/**
 * 车次装载的一个运单, one row of the short-barge sheet.
 */
public class LoadOrder {
    /**
     * 运单号
     */
    private String orderNo;
    /**
     * 货名
     */
    private String itemDesc;
    /**
     * 件数
     */
    private int itemQty;
    /**
     * 总件数
     */
    private int itemAllQty;
    /**
     * 运费
     */
    private double amountFreight;
    /**
     * 收货人
     */
    private String consignee;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    /**
     * itemQty and itemAllQty are stored separately and never compared here.
     */
    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public int getItemAllQty() {
        return itemAllQty;
    }

    public void setItemAllQty(int itemAllQty) {
        this.itemAllQty = itemAllQty;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }
}

/*
 * Holds one income-detail order: number, item description, consignee, quantity and freight. Fields
 * have only getters and no constructor sets them, so only reflection, such as a JSON mapper, can
 * fill them; an unset quantity or freight reads as 0 and an unset string as null.
 */
package com.prironor.main.modulereport.entity.bean;

/**
 * One order of the business income detail.
 */
public class IncomeReport {

    private String orderNo;
    private String itemDesc;
    private String consignee;
    private int itemQty;
    private double amountFreight;

    public String getOrderNo() {
        return orderNo;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getConsignee() {
        return consignee;
    }

    public int getItemQty() {
        return itemQty;
    }

    public double getAmountFreight() {
        return amountFreight;
    }
}

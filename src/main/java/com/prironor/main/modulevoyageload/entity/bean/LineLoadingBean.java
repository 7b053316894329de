/*
 * Carries one department's loading figures (freight amount, department id, name and type, item
 * quantity and order count) through plain getter and setter pairs that store and return values
 * unchanged, with no checks or derived fields.
 */
package com.prironor.main.modulevoyageload.entity.bean;

/**
 * 按线路配载
 */
public class LineLoadingBean {
    /**
     * This is a primitive double, so it reads 0.0 until it is set and can never be null, unlike
     * the boxed Double amounts in TransportHdr.
     */
    private double amountFreight;
    private String billDeptId;
    private String billDeptName;
    private String billDeptType;
    private String billDeptTypeValue;//单据小标题
    /**
     * Both counts are primitive ints that default to 0, so a count that was never set cannot be
     * told apart from a real zero.
     */
    private int itemQty;
    private int orderCount;

    public String getBillDeptType() {
        return billDeptType;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    public String getBillDeptTypeValue() {
        return billDeptTypeValue;
    }

    public void setBillDeptTypeValue(String billDeptTypeValue) {
        this.billDeptTypeValue = billDeptTypeValue;
    }
}

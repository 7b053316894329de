/*
 * Read-only order summary of eleven private fields (five strings, an int count, a long date value
 * and four double amounts), each exposed by a getter only.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 运单概要。
 */
public class OrderInfo {

    private String billDeptName;
    private String itemDesc;
    private String discDeptName;
    /**
     * A primitive int, so an unset quantity reads 0 and can't be told from a real zero.
     */
    private int itemQty;
    private String itemPkgValue;
    private long orderDate;
    /**
     * Amounts are doubles, so unset ones read 0.0 and sums of them can carry binary rounding, e.g.
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double totalAmount;
    private double amountBzf;
    private double amountCod;
    private double amountFreight;
    private String contractNo;

    public String getBillDeptName() {
        return billDeptName;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public int getItemQty() {
        return itemQty;
    }

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public long getOrderDate() {
        return orderDate;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getAmountBzf() {
        return amountBzf;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public String getContractNo() {
        return contractNo;
    }
}

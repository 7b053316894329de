/*
 * Holds one pre-order row as the pre-order lists show it: its number, status text, the order made
 * from it, the shipper, the goods and the amounts. Every field has only a getter except select,
 * which is the one value the screen changes. The check box listener writes select, and
 * getSelectPreOrderList reads it back. The presenters take preOrderId from the selected rows to
 * place orders, and orderId to print the orders already made.
 */
package com.prironor.main.modulepreorder.entity.bean;

/**
 * 预约单: a customer's booking before it becomes an order; select is the list's check box.
 */
public class PreOrderBean {

    private String preOrderId;
    private String preOrderNo;
    private String preOrderStatusValue;
    private String orderId;
    private String orderNo;
    private String discDeptName;
    private String contractNo;
    private String shipper;
    private String shipperMobile;
    private String itemDesc;
    private String itemPkgValue;
    private int itemQty;
    private String itemKgs;
    private String itemCbm;
    private double amountFreight;
    private double amountCod;
    private double totalAmountXf;
    /**
     * Starts false for each new bean, so a row counts as selected only after its check box has
     * been ticked.
     */
    private boolean select;

    public String getPreOrderId() {
        return preOrderId;
    }

    public String getPreOrderNo() {
        return preOrderNo;
    }

    public String getPreOrderStatusValue() {
        return preOrderStatusValue;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public String getContractNo() {
        return contractNo;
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

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public int getItemQty() {
        return itemQty;
    }

    public String getItemKgs() {
        return itemKgs;
    }

    public String getItemCbm() {
        return itemCbm;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public double getTotalAmountXf() {
        return totalAmountXf;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

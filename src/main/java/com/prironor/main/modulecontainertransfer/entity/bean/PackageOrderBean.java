/*
 * Holds one order line with a select flag, quantities and descriptive text, each reached only
 * through its own getter and setter with no checks.
 */
package com.prironor.main.modulecontainertransfer.entity.bean;

public class PackageOrderBean {

    private String orderId;
    /**
     * select defaults to false and uses the is-prefixed getter that JavaBean tools expect for a
     * primitive boolean.
     */
    private boolean select;

    private String itemDesc;
    private int itemQty;

    /**
     * itemQty, loadedQty and localQty all start at 0 and accept any int, including negatives; no
     * relation among them is checked here.
     */
    private int loadedQty;
    private String limitStatus;
    public String getLimitStatus() {
        return limitStatus;
    }

    public void setLimitStatus(String limitStatus) {
        this.limitStatus = limitStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * These fields are declared partway through the class, which has no effect on behavior; unlike
     * PackageHdrBean, String values here are stored untrimmed.
     */
    private int localQty;
    private String orderNo;
    private String serviceProduct;

    public int getLocalQty() {
        return localQty;
    }

    public void setLocalQty(int localQty) {
        this.localQty = localQty;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public int getLoadedQty() {
        return loadedQty;
    }

    public void setLoadedQty(int loadedQty) {
        this.loadedQty = loadedQty;
    }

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

    public String getServiceProduct() {
        return serviceProduct;
    }

    public void setServiceProduct(String serviceProduct) {
        this.serviceProduct = serviceProduct;
    }
}

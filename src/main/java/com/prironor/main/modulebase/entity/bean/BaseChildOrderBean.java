/*
 * Holds one child barcode, its loaded flag and a selection mark; isLoaded has only a getter, so
 * nothing in this class assigns it.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 运单的子单（条码）。
 */
public class BaseChildOrderBean {

    private String orderBarNo; // 子单号
    private String isLoaded; // "1" 已装, "0" 未装
    /**
     * Starts false; only setSelect changes it.
     */
    private boolean select;

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public String getIsLoaded() {
        return isLoaded;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

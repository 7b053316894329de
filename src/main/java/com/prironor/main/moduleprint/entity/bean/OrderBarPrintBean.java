/*
 * Plain holder pairing a bar number string with its print content string; both start null and are
 * read and written only through the accessor pairs.
 */
package com.prironor.main.moduleprint.entity.bean;

public class OrderBarPrintBean {
    /**
     * orderBarNo : string
     * orderBarPrint : string
     */

    private String orderBarNo;
    private String orderBarPrint;

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public String getOrderBarPrint() {
        return orderBarPrint;
    }

    public void setOrderBarPrint(String orderBarPrint) {
        this.orderBarPrint = orderBarPrint;
    }
}

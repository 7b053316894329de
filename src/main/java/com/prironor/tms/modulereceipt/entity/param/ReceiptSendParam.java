/*
 * Carries the inputs of a receipt send request in six string fields. Each getter returns its field
 * unchanged, so any value never set comes back as null. Every field is held as a single string,
 * the receipt order ids included; nothing here splits, joins or checks them, so the caller must
 * build each string in whatever form the request expects.
 */
package com.prironor.tms.modulereceipt.entity.param;

public class ReceiptSendParam {
    private String receiptOrderIds;
    private String arrivedDeptId;
    private String receiptTitles;
    private String expressName;
    private String expressNo;
    private String modeTransport;

    public String getModeTransport() {
        return modeTransport;
    }

    public void setModeTransport(String modeTransport) {
        this.modeTransport = modeTransport;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getReceiptTitles() {
        return receiptTitles;
    }

    public void setReceiptTitles(String receiptTitles) {
        this.receiptTitles = receiptTitles;
    }

    public String getArrivedDeptId() {
        return arrivedDeptId;
    }

    public void setArrivedDeptId(String arrivedDeptId) {
        this.arrivedDeptId = arrivedDeptId;
    }

    public String getReceiptOrderIds() {
        return receiptOrderIds;
    }

    public void setReceiptOrderIds(String receiptOrderIds) {
        this.receiptOrderIds = receiptOrderIds;
    }
}

package com.prironor.tms.main.modulejumeng.bean;

/**
 * Receipt (回单) requirement of an order: its type code and how many copies.
 */
public class ReceiptInfoBean {

    private int receiptType;
    private int receiptTotal;

    public int getReceiptType() {
        return receiptType;
    }

    public int getReceiptTotal() {
        return receiptTotal;
    }
}

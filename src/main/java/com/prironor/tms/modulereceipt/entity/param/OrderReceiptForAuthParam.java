package com.prironor.tms.modulereceipt.entity.param;

/**
 * 回单接收/回签参数: the transfer and its chosen receipt orders (comma-separated ids).
 */
public class OrderReceiptForAuthParam {

    private String transferId;
    private String receiptOrderIds;

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getReceiptOrderIds() {
        return receiptOrderIds;
    }

    public void setReceiptOrderIds(String receiptOrderIds) {
        this.receiptOrderIds = receiptOrderIds;
    }
}

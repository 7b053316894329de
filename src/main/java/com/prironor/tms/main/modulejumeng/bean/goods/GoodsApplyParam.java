/*
 * Request holder with setters only. Callers fill the six fields, and nothing in this class reads
 * them back or checks them, so any field not set stays null.
 */
package com.prironor.tms.main.modulejumeng.bean.goods;

/**
 * Carrier change request of an incoming goods order: contacts and cargo (JSON text).
 */
public class GoodsApplyParam {

    private String receiver;
    private String sender;
    /**
     * receiver, sender and goods are single strings, so structured data must be turned into text
     * before it is set here.
     */
    private String goods;
    private String bookingNo;
    private String orderNumber;
    private String modifyType;

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public void setBookingNo(String bookingNo) {
        this.bookingNo = bookingNo;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setModifyType(String modifyType) {
        this.modifyType = modifyType;
    }
}

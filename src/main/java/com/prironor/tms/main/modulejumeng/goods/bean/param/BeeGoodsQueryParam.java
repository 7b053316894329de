/*
 * Holds the incoming goods list filters (two order number fields, pickup type, an insert-time
 * range and source) plus paging. It is Serializable, so it can travel as one object, and every
 * field is a String or int that serializes as-is.
 */
package com.prironor.tms.main.modulejumeng.goods.bean.param;

import java.io.Serializable;

/**
 * Filters of the incoming goods list, handed from the query screen to the list screen.
 */
public class BeeGoodsQueryParam implements Serializable {

    private String orderNo;
    private String orderNumber;
    private String pickupType;
    /**
     * Both time bounds are plain strings, and nothing here checks their format or that the begin
     * time comes before the end time.
     */
    private String insTimeBegin;
    private String insTimeEnd;
    private String source;
    /**
     * Paging ints default to 0 until the caller sets them.
     */
    private int pageNum;
    private int pageSize;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPickupType(String pickupType) {
        this.pickupType = pickupType;
    }

    public void setInsTimeBegin(String insTimeBegin) {
        this.insTimeBegin = insTimeBegin;
    }

    public void setInsTimeEnd(String insTimeEnd) {
        this.insTimeEnd = insTimeEnd;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}

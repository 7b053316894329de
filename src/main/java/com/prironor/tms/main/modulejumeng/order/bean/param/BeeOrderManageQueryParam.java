/*
 * Serializable holder of order management list filters (two order number fields, a pre-order date
 * range and source) plus paging. All of it is set through setters only.
 */
package com.prironor.tms.main.modulejumeng.order.bean.param;

import java.io.Serializable;

/**
 * Filters of the order management list, handed from the query screen to the list screen.
 */
public class BeeOrderManageQueryParam implements Serializable {

    private String orderNo;
    private String orderNumber;
    /**
     * preOrderDateBgn and preOrderDateEnd are strings with no format check and no check on their
     * order.
     */
    private String preOrderDateBgn;
    private String preOrderDateEnd;
    private String source;
    /**
     * pageNum and pageSize are 0 until set.
     */
    private int pageNum;
    private int pageSize;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPreOrderDateBgn(String preOrderDateBgn) {
        this.preOrderDateBgn = preOrderDateBgn;
    }

    public void setPreOrderDateEnd(String preOrderDateEnd) {
        this.preOrderDateEnd = preOrderDateEnd;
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

/*
 * Paging values with setters only; a field that is not set stays 0.
 */
package com.prironor.main.modulepay.entity;

/**
 * 待支付查询分页参数.
 */
public class PendingPaymentParam {

    private int pageNum;
    private int pageSize;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}

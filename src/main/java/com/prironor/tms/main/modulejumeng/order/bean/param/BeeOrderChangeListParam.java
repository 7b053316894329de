/*
 * Write-only query for a paged order change application list: status, order number and source
 * filters with a page number and size.
 */
package com.prironor.tms.main.modulejumeng.order.bean.param;

/**
 * Filters and page of the order change application lists.
 */
public class BeeOrderChangeListParam {

    private String applyStatus;
    private String orderNo;
    private String source;
    /**
     * Unlike the goods change query there is no modifyType filter here; the paging ints start at 0
     * until set.
     */
    private int pageNum;
    private int pageSize;

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

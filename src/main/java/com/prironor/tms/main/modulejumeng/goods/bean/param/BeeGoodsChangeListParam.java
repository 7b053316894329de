/*
 * Write-only query for a paged goods change application list: status, order number, source and
 * modify type filters plus a page number and size. Values go in through setters only, with no
 * getters and no validation.
 */
package com.prironor.tms.main.modulejumeng.goods.bean.param;

/**
 * Filters and page of the goods change application lists.
 */
public class BeeGoodsChangeListParam {

    private String applyStatus;
    private String orderNo;
    private String source;
    private String modifyType;
    /**
     * pageNum and pageSize stay 0 until set, and no range is enforced here.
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

    public void setModifyType(String modifyType) {
        this.modifyType = modifyType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}

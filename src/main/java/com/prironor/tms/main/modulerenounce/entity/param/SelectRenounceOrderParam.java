/*
 * Query a renounce list tab fills and the list presenter converts with ConvertMapUtils.objectToMap
 * into form fields, so the request carries whatever that utility derives from these fields.
 */
package com.prironor.tms.main.modulerenounce.entity.param;

/**
 * 弃货单查询参数: status and paging
 */
public class SelectRenounceOrderParam {

    private String renounceStatus;
    /**
     * The paging ints default to 0 until the view sets them.
     */
    private int pageNum;
    private int pageSize;

    public String getRenounceStatus() {
        return renounceStatus;
    }

    public void setRenounceStatus(String renounceStatus) {
        this.renounceStatus = renounceStatus;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}

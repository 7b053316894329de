/*
 * Paging filter for a driver lookup: an active flag plus page number and size, set through setters
 * and never read back by the class.
 */
package com.prironor.main.modulebase.entity.param;

/**
 * 驾驶员查询条件。
 */
public class GetDriverParam {

    private int active; // 1 启用
    private int pageNum;
    private int pageSize;

    public void setActive(int active) {
        this.active = active;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}

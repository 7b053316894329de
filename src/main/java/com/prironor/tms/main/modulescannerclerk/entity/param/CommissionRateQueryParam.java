/*
 * Holds a commission rate query: optional line name and line id filters, plus the page number and
 * page size.
 */
package com.prironor.tms.main.modulescannerclerk.entity.param;

/**
 * 线路提成比例查询参数
 */
public class CommissionRateQueryParam {

    private String lineName;
    private String lineId;
    /**
     * The paging fields are ints that default to 0 until set. This class applies no bounds to
     * them.
     */
    private int pageNum;
    private int pageSize;

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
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

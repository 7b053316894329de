/*
 * Adds six text filters to the inherited paging and header keys. Setters store values unchecked
 * and nothing reads them back, so unset filters stay null.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * Filters of the line profit share report (线路利润分成).
 */
public class LineProfitDtlQueryParam extends BaseQueryParam {

    private String bgnTime;
    private String deptId;
    private String deptType;
    private String endTime;
    /**
     * month is a field separate from the bgnTime and endTime range, and nothing here relates the
     * two.
     */
    private String month;
    private String profitStasticsType;

    public void setBgnTime(String bgnTime) {
        this.bgnTime = bgnTime;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptType(String deptType) {
        this.deptType = deptType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setProfitStasticsType(String profitStasticsType) {
        this.profitStasticsType = profitStasticsType;
    }
}

/*
 * Adds seven text filters to the inherited paging and header keys. Setters store values unchecked
 * and nothing here reads them back, so unset filters stay null.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * Filters of the quality reward and penalty reports (质量奖罚).
 */
public class QualityRewardParam extends BaseQueryParam {

    /**
     * beginTime and endTime bound the range as text, and their order is not checked.
     */
    private String beginTime;
    private String companyId;
    private String createDate;
    private String deptId;
    private String endTime;
    /**
     * isDeptReport is text, not a boolean, so any string is accepted.
     */
    private String isDeptReport;
    private String queryType;

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsDeptReport(String isDeptReport) {
        this.isDeptReport = isDeptReport;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}

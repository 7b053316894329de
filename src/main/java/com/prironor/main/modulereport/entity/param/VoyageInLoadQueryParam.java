package com.prironor.main.modulereport.entity.param;

/**
 * Filters of the voyage load and unload reports (应装车/应卸车统计, 返程中转).
 */
public class VoyageInLoadQueryParam extends BaseQueryParam {

    private String deptIds;
    private String sumType;

    public void setDeptIds(String deptIds) {
        this.deptIds = deptIds;
    }

    public void setSumType(String sumType) {
        this.sumType = sumType;
    }
}

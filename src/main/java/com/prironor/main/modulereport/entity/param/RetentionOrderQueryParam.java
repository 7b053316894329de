/*
 * Adds six filters to the inherited paging and header keys. The department ids are string arrays
 * and the rest are text.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * Filters of the retained orders report (滞留票据).
 */
public class RetentionOrderQueryParam extends BaseQueryParam {

    private String beginTime;
    private String[] billDeptIds;
    private String billDeptType;
    private String[] discDeptIds;
    private String discDeptType;
    private String endTime;

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * Keeps the caller's array itself, not a copy, so later changes to that array show in the
     * query.
     */
    public void setBillDeptIds(String[] billDeptIds) {
        this.billDeptIds = billDeptIds;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    /**
     * As with billDeptIds, the array is stored by reference.
     */
    public void setDiscDeptIds(String[] discDeptIds) {
        this.discDeptIds = discDeptIds;
    }

    public void setDiscDeptType(String discDeptType) {
        this.discDeptType = discDeptType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}

/*
 * Adds six text filters to the inherited paging and header keys. Setters store values unchecked
 * and nothing here reads them back, so unset filters stay null.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * Filters of the origin shipment report (始发货统计).
 */
public class DiscOrderGroupQueryParam extends BaseQueryParam {

    /**
     * beginDate and endDate form the range as text; neither their format nor their order is
     * checked.
     */
    private String beginDate;
    private String billDeptId;
    private String billDeptType;
    private String discDeptId;
    private String discDeptType;
    private String endDate;

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public void setDiscDeptType(String discDeptType) {
        this.discDeptType = discDeptType;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}

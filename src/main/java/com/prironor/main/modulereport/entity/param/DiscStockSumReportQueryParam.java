/*
 * Holds the same seven filters, under the same names, as DiscStockReportQueryParam, added to the
 * inherited paging and header keys. Setters store values unchecked and nothing reads them back, so
 * unset filters stay null.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * Filters of the arrival stock statistics (到货库存统计).
 */
public class DiscStockSumReportQueryParam extends BaseQueryParam {

    private String billDeptId;
    private String billDeptType;
    private String discDeptId;
    private String discDeptType;
    /**
     * The arrival range bounds are text, and their order is not checked.
     */
    private String endArriveTime;
    private String orderType;
    private String startArriveTime;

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

    public void setEndArriveTime(String endArriveTime) {
        this.endArriveTime = endArriveTime;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setStartArriveTime(String startArriveTime) {
        this.startArriveTime = startArriveTime;
    }
}

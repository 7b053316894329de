/*
 * Adds eight text filters to the paging and header keys of BaseQueryParam. Setters store values as
 * given, without checks, and no getter reads them back, so an unset filter stays null.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * Filters of the pick-up report (提货统计).
 */
public class CustSigninSumReportQueryParam extends BaseQueryParam {

    private String billDeptId;
    private String billDeptType;
    private String discDeptId;
    private String discDeptType;
    private String orderType;
    /**
     * shpTimeBen and shpTimeEnd bound the time range as free text, and their order is not checked.
     */
    private String shpTimeBen;
    private String shpTimeEnd;
    private String signUser;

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

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setShpTimeBen(String shpTimeBen) {
        this.shpTimeBen = shpTimeBen;
    }

    public void setShpTimeEnd(String shpTimeEnd) {
        this.shpTimeEnd = shpTimeEnd;
    }

    public void setSignUser(String signUser) {
        this.signUser = signUser;
    }
}

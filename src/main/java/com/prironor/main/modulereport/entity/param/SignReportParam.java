/*
 * Adds thirteen text filters to the inherited paging and header keys: two area codes, two
 * department id and type pairs, an order date range, an arrival range, optDate, queryType and
 * worksType. Setters store each value as given, with no format or order check, and nothing here
 * reads them back, so an unset filter stays null.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * Filters of the sign report (签收报表).
 */
public class SignReportParam extends BaseQueryParam {

    private String areaCode;
    /**
     * beginArriveTime with endArriveTime, and beginOrderDate with endOrderDate, are two
     * independent ranges, and nothing here requires either one to be set.
     */
    private String beginArriveTime;
    private String beginOrderDate;
    private String billDeptId;
    private String billDeptType;
    private String discAreaCode;
    private String discDeptId;
    private String discDeptType;
    private String endArriveTime;
    private String endOrderDate;
    private String optDate;
    /**
     * queryType and worksType are free text, so any value is accepted.
     */
    private String queryType;
    private String worksType;

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBeginArriveTime(String beginArriveTime) {
        this.beginArriveTime = beginArriveTime;
    }

    public void setBeginOrderDate(String beginOrderDate) {
        this.beginOrderDate = beginOrderDate;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    public void setDiscAreaCode(String discAreaCode) {
        this.discAreaCode = discAreaCode;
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

    public void setEndOrderDate(String endOrderDate) {
        this.endOrderDate = endOrderDate;
    }

    public void setOptDate(String optDate) {
        this.optDate = optDate;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public void setWorksType(String worksType) {
        this.worksType = worksType;
    }
}

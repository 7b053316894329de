/*
 * Query filter for disc item sum reports; the view in VolumeReportContract returns it from
 * getBaseQueryParam. It extends BaseQueryParam with three time windows: the beginTime/endTime
 * pair, an order date range and an arrival time range. It also holds order filters and departments
 * in three roles (current, bill and disc), each given as an id plus a type. All values are strings
 * with plain accessors and no validation, so their formats and ranges are set by whoever fills
 * them.
 */
package com.prironor.main.modulereport.entity.param;

public class DiscItemSumReportQueryParam extends BaseQueryParam {
    private String beginTime;   //起始时间戳
    private String endTime;     //结束时间戳
    /**
     * containsTown is a string rather than a boolean, so the values it accepts are defined outside
     * this class and are not checked here.
     */
    private String containsTown; //包含乡镇
    private String areaCode;    //乡镇代码
    private String orderNo;     //订单号

    private String orderType;   //订单类型
    /**
     * Each department role is split into an id field and a type field. Setting one without the
     * other is not prevented, so callers must keep the pair consistent.
     */
    private String currentDeptId;   //到达部门ID
    private String currentDeptType; //到达部门类型

    private String billDeptId;  //开单部门ID
    private String billDeptType;    //开单部门类型
    private String discDeptId;  //终点部门ID
    private String discDeptType;    //终点部门类型
    /**
     * The range start is spelled orderDateBgn and its accessors keep that spelling, unlike
     * beginTime and startArriveTime.
     */
    private String orderDateBgn;    //开单起始时间
    private String orderDateEnd;    //开单结束时间
    /**
     * companyId is independent of the department fields; this class does not tie any department to
     * a company.
     */
    private String companyId;    //公司ID
    /**
     * The arrival range is separate from beginTime/endTime and from the order date range. Nothing
     * here makes the three windows exclusive, so all may be set together.
     */
    private String startArriveTime;    //到货起始时间
    private String endArriveTime;    //到货结束时间

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getContainsTown() {
        return containsTown;
    }

    public void setContainsTown(String containsTown) {
        this.containsTown = containsTown;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCurrentDeptId() {
        return currentDeptId;
    }

    public void setCurrentDeptId(String currentDeptId) {
        this.currentDeptId = currentDeptId;
    }

    public String getCurrentDeptType() {
        return currentDeptType;
    }

    public void setCurrentDeptType(String currentDeptType) {
        this.currentDeptType = currentDeptType;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getBillDeptType() {
        return billDeptType;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getDiscDeptType() {
        return discDeptType;
    }

    public void setDiscDeptType(String discDeptType) {
        this.discDeptType = discDeptType;
    }

    public String getOrderDateBgn() {
        return orderDateBgn;
    }

    public void setOrderDateBgn(String orderDateBgn) {
        this.orderDateBgn = orderDateBgn;
    }

    public String getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public String getStartArriveTime() {
        return startArriveTime;
    }

    public void setStartArriveTime(String startArriveTime) {
        this.startArriveTime = startArriveTime;
    }

    public String getEndArriveTime() {
        return endArriveTime;
    }

    public void setEndArriveTime(String endArriveTime) {
        this.endArriveTime = endArriveTime;
    }
}

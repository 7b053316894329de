/*
 * Holds one issued dispatch plan, its summary figures and the list of its orders as a mutable
 * bean. Each private field is read and written through a plain getter and setter pair, with no
 * validation, no derived values and no constructor other than the default one. Summary fields such
 * as orderQty and the weight, volume and container totals are stored separately from
 * dispatchOrders. Whoever fills the bean therefore has to keep those figures consistent with the
 * list.
 */
package com.prironor.tms.moduledispatchmanage.entity;

import java.util.List;

/**
 *  下发的任务明细表 实体类
 * */

public class IssueTaskDetailsBean {
    /**
     * Every String field here starts as null and stays null until its setter is called, so readers
     * must allow for null on any field that was never filled.
     */
    private String dispatchId;          //pk    计划ID
    private String dispatchNo;          //计划单号
    private String dispatchStatus;      //计划状态
    /**
     * Stored separately from dispatchStatus. Setting one leaves the other unchanged, so code that
     * updates the status code must also set this text if the two are meant to match.
     */
    private String dispatchStatusValue; //计划状态
    private String truckCode;           //车牌号
    private String driverId;            //司机ID
    private String driverName;          //司机姓名
    private String driverMobile;        //手机号码
    /**
     * The double and long fields default to 0, so a value that was never set reads the same as a
     * real zero. For example, a plan with no weight loaded gives 0.0 from getTotalKgs().
     */
    private double totalKgs;            //总重量
    private double totalCbm;            //总体积
    /**
     * Declared as double here but as int in TaskManageBean. Copying this value into that class
     * needs an explicit cast that drops the fraction, so 3.7 becomes 3.
     */
    private double totalContainer;      //总箱数
    private String truckTypeId;         //车型ID
    private String truckTypeIdValue;    //车型
    private String truckTypeName;       //车型名称
    /**
     * The time fields are kept as raw long values with no unit conversion in this class, and each
     * reads 0L until it is set.
     */
    private long dispatchTime;          //发车时间
    private long complishTime;          //完成时间
    private long updTime;               //修改时间
    private String insUser;             //制单人
    private long insTime;               //制单时间
    private String updUser;             //修改人
    private String tenantId;            //租户ID
    private String companyId;       //公司ID
    private String discDeptId;      //调度部门ID

    private String discDeptName;    //调度部门名称
    /**
     * Not computed from dispatchOrders. A plan given a list of three orders still reports 0 here
     * unless setOrderQty is also called.
     */
    private int orderQty;           //运单数量
    private double toTruckFreight;  //司机运费
    private double toCompanyFreight;//公司运费
    private double subsidyAmount;   //补贴金额
    /**
     * Null until setDispatchOrders is called. Callers iterating it must check for null before
     * treating it as an empty list.
     */
    private List<DispatchOrderBean> dispatchOrders;// 运单信息

    public String getDispatchStatusValue() {
        return dispatchStatusValue;
    }

    public void setDispatchStatusValue(String dispatchStatusValue) {
        this.dispatchStatusValue = dispatchStatusValue;
    }

    public long getComplishTime() {
        return complishTime;
    }

    public void setComplishTime(long complishTime) {
        this.complishTime = complishTime;
    }

    public List<DispatchOrderBean> getDispatchOrders() {
        return dispatchOrders;
    }

    /**
     * Stores the caller's list reference without copying it, and getDispatchOrders returns that
     * same reference. Later additions or removals made through either reference show up in this
     * bean.
     */
    public void setDispatchOrders(List<DispatchOrderBean> dispatchOrders) {
        this.dispatchOrders = dispatchOrders;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public double getToCompanyFreight() {
        return toCompanyFreight;
    }

    public void setToCompanyFreight(double toCompanyFreight) {
        this.toCompanyFreight = toCompanyFreight;
    }

    public String getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public int getOrderQty() {
        return orderQty;
    }

    public void setOrderQty(int orderQty) {
        this.orderQty = orderQty;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public double getTotalCbm() {
        return totalCbm;
    }

    public void setTotalCbm(double totalCbm) {
        this.totalCbm = totalCbm;
    }

    public String getDispatchNo() {
        return dispatchNo;
    }

    public void setDispatchNo(String dispatchNo) {
        this.dispatchNo = dispatchNo;
    }

    public double getTotalKgs() {
        return totalKgs;
    }

    public void setTotalKgs(double totalKgs) {
        this.totalKgs = totalKgs;
    }

    public String getTruckTypeId() {
        return truckTypeId;
    }

    public void setTruckTypeId(String truckTypeId) {
        this.truckTypeId = truckTypeId;
    }

    public double getToTruckFreight() {
        return toTruckFreight;
    }

    public void setToTruckFreight(double toTruckFreight) {
        this.toTruckFreight = toTruckFreight;
    }

    public String getDispatchStatus() {
        return dispatchStatus;
    }

    public void setDispatchStatus(String dispatchStatus) {
        this.dispatchStatus = dispatchStatus;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }

    public long getDispatchTime() {
        return dispatchTime;
    }

    public void setDispatchTime(long dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public double getTotalContainer() {
        return totalContainer;
    }

    /**
     * Accepts any double, including negative and fractional counts, because the class performs no
     * range check.
     */
    public void setTotalContainer(double totalContainer) {
        this.totalContainer = totalContainer;
    }

    public String getTruckTypeIdValue() {
        return truckTypeIdValue;
    }

    public void setTruckTypeIdValue(String truckTypeIdValue) {
        this.truckTypeIdValue = truckTypeIdValue;
    }

    public double getSubsidyAmount() {
        return subsidyAmount;
    }

    /**
     * Stored without any link to toTruckFreight or toCompanyFreight. No total is computed from the
     * three amounts inside this class.
     */
    public void setSubsidyAmount(double subsidyAmount) {
        this.subsidyAmount = subsidyAmount;
    }
}

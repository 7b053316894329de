/*
 * Carries one dispatch task row for the task-management screen as a mutable bean. Each private
 * field is reached through a plain getter and setter pair, with no validation and no calculated
 * values. Unlike IssueTaskDetailsBean, it holds no order list, but it adds transportNo and a
 * loaded-container count. Its container counts are int rather than double. Values must be copied
 * field by field when moving data between the two classes.
 */
package com.prironor.tms.moduledispatchmanage.entity;

/**
 *  实体类 调度任务管理
 *第一个界面任务管理bean
 * */


public class TaskManageBean {
    /**
     * String fields default to null and keep that value until their setter runs, so display code
     * should expect null on any field left unfilled.
     */
    private String dispatchId; //计划ID
    private String dispatchNo; //计划单号
    private String transportNo; //派车单号
    private String dispatchStatus; //计划状态
    /**
     * Independent of dispatchStatus. Each has its own setter, and neither one updates the other.
     */
    private String dispatchStatusValue; //计划状态
    private String truckCode; //车牌号
    private String driverId; //司机ID
    private String driverName; //司机姓名
    private String driverMobile; //手机号码
    private String truckTypeId; //车型ID
    private String truckTypeName; //车型名称
    /**
     * A third truck-type string, kept beside truckTypeId and truckTypeName. All three are set
     * separately, so nothing here keeps them describing the same type.
     */
    private String truckTypeIdValue;
    private double totalKgs; //总重量
    private double totalCbm; //总体积
    /**
     * The class does not compare this value with totalContainer. Setting 12 loaded against a total
     * of 10 is stored exactly as given.
     */
    private int loadContainerQty; //已装货箱数量
    /**
     * An int here, while IssueTaskDetailsBean declares totalContainer as double. Passing this
     * value there widens it implicitly, so 10 becomes 10.0, but the reverse direction needs a
     * cast.
     */
    private int totalContainer; //总箱数
    private String discDeptId; //调度部门ID
    private String discDeptName; //调度部门名称
    /**
     * A plain stored count. The bean has no order collection, so nothing recalculates this number,
     * and it reads 0 until set.
     */
    private int orderQty; //运单数量
    private double toTruckFreight; //司机运费
    private double toCompanyFreight; //公司运费
    private double subsidyAmount; //补贴金额
    /**
     * The long time fields are stored as given, with no unit conversion, and read 0L when never
     * set.
     */
    private long dispatchTime; //发车时间
    private String insUser; //制单人
    private long insTime; //制单时间
    private String updUser; //修改人
    private long updTime; //修改时间
    private long complishTime; //完成时间
    private String tenantId; //租户ID
    private String companyId; //公司ID

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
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

    public long getComplishTime() {
        return complishTime;
    }

    public void setComplishTime(long complishTime) {
        this.complishTime = complishTime;
    }

    public int getOrderQty() {
        return orderQty;
    }

    public void setOrderQty(int orderQty) {
        this.orderQty = orderQty;
    }

    public double getToTruckFreight() {
        return toTruckFreight;
    }

    public void setToTruckFreight(double toTruckFreight) {
        this.toTruckFreight = toTruckFreight;
    }

    public double getToCompanyFreight() {
        return toCompanyFreight;
    }

    public void setToCompanyFreight(double toCompanyFreight) {
        this.toCompanyFreight = toCompanyFreight;
    }

    public double getSubsidyAmount() {
        return subsidyAmount;
    }

    public void setSubsidyAmount(double subsidyAmount) {
        this.subsidyAmount = subsidyAmount;
    }

    public long getDispatchTime() {
        return dispatchTime;
    }

    public void setDispatchTime(long dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getTransportNo() {
        return transportNo;
    }

    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo;
    }

    public String getDispatchNo() {
        return dispatchNo;
    }

    public void setDispatchNo(String dispatchNo) {
        this.dispatchNo = dispatchNo;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public double getTotalKgs() {
        return totalKgs;
    }

    public void setTotalKgs(double totalKgs) {
        this.totalKgs = totalKgs;
    }

    public double getTotalCbm() {
        return totalCbm;
    }

    public void setTotalCbm(double totalCbm) {
        this.totalCbm = totalCbm;
    }

    public int getLoadContainerQty() {
        return loadContainerQty;
    }

    /**
     * Takes any int, including negative values, because no bounds check is made.
     */
    public void setLoadContainerQty(int loadContainerQty) {
        this.loadContainerQty = loadContainerQty;
    }

    public int getTotalContainer() {
        return totalContainer;
    }

    public void setTotalContainer(int totalContainer) {
        this.totalContainer = totalContainer;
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

    public String getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getTruckTypeId() {
        return truckTypeId;
    }

    public void setTruckTypeId(String truckTypeId) {
        this.truckTypeId = truckTypeId;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }

    public String getDispatchStatus() {
        return dispatchStatus;
    }

    public void setDispatchStatus(String dispatchStatus) {
        this.dispatchStatus = dispatchStatus;
    }

    public String getDispatchStatusValue() {
        return dispatchStatusValue;
    }

    public void setDispatchStatusValue(String dispatchStatusValue) {
        this.dispatchStatusValue = dispatchStatusValue;
    }

    public String getTruckTypeIdValue() {
        return truckTypeIdValue;
    }

    /**
     * Stores the value without consulting truckTypeId or truckTypeName.
     */
    public void setTruckTypeIdValue(String truckTypeIdValue) {
        this.truckTypeIdValue = truckTypeIdValue;
    }
}

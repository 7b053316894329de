/*
 * Holds one receive task record as plain fields that Gson fills by reflection from a JSON object,
 * pairing each key with the field of the same name. Nothing here computes or checks anything:
 * every getter returns exactly what was parsed or last set. Missing keys leave int, long and
 * double fields at 0 and String fields at null, so a parsed 0 cannot be told apart from an absent
 * key.
 */
package com.prironor.main.modulereceivegoods.entity.bean;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit no-argument one applies and every field starts at
 * its Java default until Gson or a setter assigns it. There are no equals or hashCode overrides,
 * so two beans holding the same values are still unequal and hash by identity.
 */
public class RecvTaskListBean {

    private String tenantId;
    private String receiveId;
    private String receiveTaskId;
    private String companyId;
    private String truckTypeCode;
    private String truckTypeCodeValue;
    /**
     * receiveDate, updTime, assignTime, insTime, taskStartTime and taskAcceptTime are longs; a
     * missing key leaves each at 0, the same as a sent 0.
     */
    private long receiveDate;
    private String shipper;
    private String driverId;
    private String assignUserId;
    private String receiveNo;
    private String updUser;
    private long updTime;
    private String driverMobile;
    private String receiveDeptName;
    private String shipperMobile;
    /**
     * class is a Java keyword and cannot name a field, so the value lives in classX and this
     * annotation maps it to the JSON key class both when parsing and when serializing.
     */
    @SerializedName("class")
    private String classX;
    private String truckCode;
    private String insUser;
    private String driverName;
    private long assignTime;
    private String shipperTel;
    private String receiveDeptId;
    private String receiveDeptType;
    private String receiveDeptTypeValue;
    private long insTime;
    /**
     * totalKgs, totalCbm, receiveKgs and receiveCbm are doubles and carry binary rounding, for
     * example 0.1 plus 0.2 gives 0.30000000000000004, so sums or comparisons of them need rounding
     * before display.
     */
    private double totalKgs;
    private double totalCbm;
    private String truckTypeValue;
    private String receiveStatus;
    /**
     * totalQty, totalOrder, receiveOrder and receiveQty are ints, so Gson rejects a JSON value
     * with a fractional part such as 3.5 rather than truncating it.
     */
    private int totalQty;
    private int totalOrder;
    private int receiveOrder;
    private String assignUserName;
    private String taskDeptId;
    private double receiveCbm;
    private String assignDeptId;
    private String contractNo;
    private int receiveQty;
    private double receiveKgs;
    private String taskDeptType;
    private long taskStartTime;
    private String assignDeptType;
    private String taskDeptTypeValue;
    private String taskAddr;
    private String assignDeptName;
    private String taskStatus;
    private String taskStatusValue;
    private String assignDeptTypeValue;
    private String taskDeptName;
    private String taskType;
    private String taskTypeValue;
    private long taskAcceptTime;
    /**
     * Unlike the long time fields, taskEnd is a String, so it holds whatever text the JSON carries
     * and is null when the key is absent.
     */
    private String taskEnd;
    private String truckType;

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public double getTotalKgs() {
        return totalKgs;
    }

    /**
     * Storing NaN or an infinity here makes a default Gson serialization of the bean throw,
     * because Gson rejects those values unless told to allow them.
     */
    public void setTotalKgs(double totalKgs) {
        this.totalKgs = totalKgs;
    }

    public String getTruckType() {
        return truckType;
    }

    public void setTruckType(String truckType) {
        this.truckType = truckType;
    }

    /**
     * Returned as parsed; nothing derives it from receiveDeptType, so the two can disagree if only
     * one is set.
     */
    public String getReceiveDeptTypeValue() {
        return receiveDeptTypeValue;
    }

    public void setReceiveDeptTypeValue(String receiveDeptTypeValue) {
        this.receiveDeptTypeValue = receiveDeptTypeValue;
    }

    /**
     * Returns 0 unless orderCount was set or present in the JSON, since the field has no
     * initializer.
     */
    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Declared after its accessors, which Java permits for instance fields; Gson still maps it
     * from the key orderCount like any other field.
     */
    private int orderCount;

    public long getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(long receiveDate) {
        this.receiveDate = receiveDate;
    }

    public String getReceiveStatus() {
        return receiveStatus;
    }

    /**
     * Accepts any String including null; no check against known statuses is made.
     */
    public void setReceiveStatus(String receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public String getReceiveDeptType() {
        return receiveDeptType;
    }

    public void setReceiveDeptType(String receiveDeptType) {
        this.receiveDeptType = receiveDeptType;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTruckTypeValue() {
        return truckTypeValue;
    }

    public void setTruckTypeValue(String truckTypeValue) {
        this.truckTypeValue = truckTypeValue;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getReceiveNo() {
        return receiveNo;
    }

    public void setReceiveNo(String receiveNo) {
        this.receiveNo = receiveNo;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getReceiveDeptName() {
        return receiveDeptName;
    }

    public void setReceiveDeptName(String receiveDeptName) {
        this.receiveDeptName = receiveDeptName;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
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

    public String getReceiveDeptId() {
        return receiveDeptId;
    }

    public void setReceiveDeptId(String receiveDeptId) {
        this.receiveDeptId = receiveDeptId;
    }

    /**
     * Returns the value read from the JSON key class, not from a key named classX.
     */
    public String getClassX() {
        return classX;
    }

    /**
     * A Gson serialization writes this value back under the key class.
     */
    public void setClassX(String classX) {
        this.classX = classX;
    }

    public double getTotalCbm() {
        return totalCbm;
    }

    public void setTotalCbm(double totalCbm) {
        this.totalCbm = totalCbm;
    }

    public String getAssignDeptName() {
        return assignDeptName;
    }

    public void setAssignDeptName(String assignDeptName) {
        this.assignDeptName = assignDeptName;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getTaskDeptId() {
        return taskDeptId;
    }

    public void setTaskDeptId(String taskDeptId) {
        this.taskDeptId = taskDeptId;
    }

    /**
     * truckTypeCode and truckTypeCodeValue, like truckType and truckTypeValue, are filled
     * independently, so nothing here keeps either pair consistent.
     */
    public String getTruckTypeCode() {
        return truckTypeCode;
    }

    public void setTruckTypeCode(String truckTypeCode) {
        this.truckTypeCode = truckTypeCode;
    }

    public String getAssignDeptTypeValue() {
        return assignDeptTypeValue;
    }

    public void setAssignDeptTypeValue(String assignDeptTypeValue) {
        this.assignDeptTypeValue = assignDeptTypeValue;
    }

    /**
     * Returns 0 when the JSON omitted totalQty or sent null, since Gson leaves a primitive field
     * untouched in both cases.
     */
    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getTaskDeptType() {
        return taskDeptType;
    }

    public void setTaskDeptType(String taskDeptType) {
        this.taskDeptType = taskDeptType;
    }

    public String getTaskEnd() {
        return taskEnd;
    }

    public void setTaskEnd(String taskEnd) {
        this.taskEnd = taskEnd;
    }

    public double getReceiveKgs() {
        return receiveKgs;
    }

    public void setReceiveKgs(double receiveKgs) {
        this.receiveKgs = receiveKgs;
    }

    /**
     * taskStatusValue is not derived from taskStatus; each is whatever the JSON or a setter last
     * supplied.
     */
    public String getTaskStatusValue() {
        return taskStatusValue;
    }

    public void setTaskStatusValue(String taskStatusValue) {
        this.taskStatusValue = taskStatusValue;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }

    public String getTaskAddr() {
        return taskAddr;
    }

    public void setTaskAddr(String taskAddr) {
        this.taskAddr = taskAddr;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskDeptTypeValue() {
        return taskDeptTypeValue;
    }

    public void setTaskDeptTypeValue(String taskDeptTypeValue) {
        this.taskDeptTypeValue = taskDeptTypeValue;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTaskDeptName() {
        return taskDeptName;
    }

    public void setTaskDeptName(String taskDeptName) {
        this.taskDeptName = taskDeptName;
    }

    public String getAssignDeptId() {
        return assignDeptId;
    }

    public void setAssignDeptId(String assignDeptId) {
        this.assignDeptId = assignDeptId;
    }

    public long getTaskAcceptTime() {
        return taskAcceptTime;
    }

    public void setTaskAcceptTime(long taskAcceptTime) {
        this.taskAcceptTime = taskAcceptTime;
    }

    public String getAssignUserId() {
        return assignUserId;
    }

    public void setAssignUserId(String assignUserId) {
        this.assignUserId = assignUserId;
    }

    /**
     * receiveQty is independent of totalQty; nothing here keeps it at or below the total, so a
     * setter can store any int, negative ones included.
     */
    public int getReceiveQty()
    {
        return receiveQty;
    }

    public void setReceiveQty(int receiveQty)
    {
        this.receiveQty = receiveQty;
    }

    /**
     * Gson's String adapter accepts a JSON number here and stores its text, so an id sent as 12
     * reads back as "12".
     */
    public String getReceiveTaskId() {
        return receiveTaskId;
    }

    public void setReceiveTaskId(String receiveTaskId) {
        this.receiveTaskId = receiveTaskId;
    }

    public String getAssignDeptType() {
        return assignDeptType;
    }

    public void setAssignDeptType(String assignDeptType) {
        this.assignDeptType = assignDeptType;
    }

    public String getAssignUserName() {
        return assignUserName;
    }

    public void setAssignUserName(String assignUserName) {
        this.assignUserName = assignUserName;
    }

    public String getTaskTypeValue() {
        return taskTypeValue;
    }

    public void setTaskTypeValue(String taskTypeValue) {
        this.taskTypeValue = taskTypeValue;
    }

    public long getTaskStartTime() {
        return taskStartTime;
    }

    public void setTaskStartTime(long taskStartTime) {
        this.taskStartTime = taskStartTime;
    }

    public double getReceiveCbm() {
        return receiveCbm;
    }

    public void setReceiveCbm(double receiveCbm) {
        this.receiveCbm = receiveCbm;
    }

    public int getReceiveOrder() {
        return receiveOrder;
    }

    public void setReceiveOrder(int receiveOrder) {
        this.receiveOrder = receiveOrder;
    }

    public int getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(int totalOrder) {
        this.totalOrder = totalOrder;
    }

    public String getShipperTel() {
        return shipperTel;
    }

    public void setShipperTel(String shipperTel) {
        this.shipperTel = shipperTel;
    }

    public String getTruckTypeCodeValue() {
        return truckTypeCodeValue;
    }

    public void setTruckTypeCodeValue(String truckTypeCodeValue) {
        this.truckTypeCodeValue = truckTypeCodeValue;
    }

    public long getAssignTime() {
        return assignTime;
    }

    public void setAssignTime(long assignTime) {
        this.assignTime = assignTime;
    }
}

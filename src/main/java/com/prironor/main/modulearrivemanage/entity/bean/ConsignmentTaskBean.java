/*
 * Holds one delivery task record: company and tenant, task ID, number, status and lock flag, the
 * operator, depot and current operating point, dates, and the order and bar number it covers. It
 * also holds price and time-limit settings together with their configuration keys and an overtime
 * reason. It is Serializable with plain get and set pairs and no validation, so each value is kept
 * exactly as set, nulls included.
 */
package com.prironor.main.modulearrivemanage.entity.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing any field changes the derived one and breaks
 * reading previously serialized instances.
 */
public class ConsignmentTaskBean implements Serializable {

    private String companyId;
    private String tenantId;
    private String taskId;
    private String taskNo;
    private String opertorCode;
    private String opertorName;
    private String depotNo;
    private String discDeptId; // 当前操作点ID
    private String discDeptName; // 当前操作点名称
    /**
     * taskDate and taskStartTime are plain longs whose unit is not stated here; an unset one reads
     * as 0.
     */
    private long taskDate; // 运单派送日期
    private long taskStartTime;
    private String taskStatus;
    /**
     * isLock is a String rather than a boolean, so its allowed values are set by whoever fills it,
     * and nothing here checks them.
     */
    private String isLock;
    /**
     * taskPrice is text, so any arithmetic needs parsing first. new BigDecimal and
     * Double.parseDouble throw NumberFormatException on empty or non-numeric text, and they also
     * fail on null.
     */
    private String taskPrice;//task_Price:该运单的签收价格
    /**
     * taskLockTime and taskMaxTime are ints with no unit stated in this class. Missing values read
     * as 0, so code testing an interval against them must decide what 0 means.
     */
    private int taskLockTime;//task_Locktime:离上一次签收的间隔时间
    private int taskMaxTime;//task_Maxtime:派送完该运单的最大时间限制
    private String orderNo;
    /**
     * orderNo and orderBarNo are stored as one pair per task, and nothing here links the bar
     * number to the order.
     */
    private String orderBarNo;
    private String taskLocktimeKey;//task_Locktimekey:离上一次签收的间隔时间 对应的配置key（点单界面使用）
    private String taskOvertimeKey;//task_Overtimekey:派送完该运单的最大时间限制 对应的配置key（点单界面使用）
    private String taskOvertime;//task_Overtime:超时原因（点单界面使用）

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public String getOpertorCode() {
        return opertorCode;
    }

    public void setOpertorCode(String opertorCode) {
        this.opertorCode = opertorCode;
    }

    public String getOpertorName() {
        return opertorName;
    }

    public void setOpertorName(String opertorName) {
        this.opertorName = opertorName;
    }

    public String getDepotNo() {
        return depotNo;
    }

    public void setDepotNo(String depotNo) {
        this.depotNo = depotNo;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public long getTaskDate() {
        return taskDate;
    }

    public void setTaskDate(long taskDate) {
        this.taskDate = taskDate;
    }

    public long getTaskStartTime() {
        return taskStartTime;
    }

    public void setTaskStartTime(long taskStartTime) {
        this.taskStartTime = taskStartTime;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public String getTaskPrice() {
        return taskPrice;
    }

    public void setTaskPrice(String taskPrice) {
        this.taskPrice = taskPrice;
    }

    public int getTaskLockTime() {
        return taskLockTime;
    }

    public void setTaskLockTime(int taskLockTime) {
        this.taskLockTime = taskLockTime;
    }

    public int getTaskMaxTime() {
        return taskMaxTime;
    }

    public void setTaskMaxTime(int taskMaxTime) {
        this.taskMaxTime = taskMaxTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public String getTaskLocktimeKey() {
        return taskLocktimeKey;
    }

    public void setTaskLocktimeKey(String taskLocktimeKey) {
        this.taskLocktimeKey = taskLocktimeKey;
    }

    public String getTaskOvertimeKey() {
        return taskOvertimeKey;
    }

    public void setTaskOvertimeKey(String taskOvertimeKey) {
        this.taskOvertimeKey = taskOvertimeKey;
    }

    public String getTaskOvertime() {
        return taskOvertime;
    }

    public void setTaskOvertime(String taskOvertime) {
        this.taskOvertime = taskOvertime;
    }
}

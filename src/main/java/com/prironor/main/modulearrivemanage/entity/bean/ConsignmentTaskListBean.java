/*
 * Holds one distribution task as a plain mutable value object. Each private field is read and
 * written only through its matching getter and setter, with no validation, conversion or derived
 * values, so a getter returns exactly what its setter stored. The class is Serializable but
 * declares no serialVersionUID, so Java computes a default one from the class shape. Adding,
 * removing or retyping a field changes that value and stops instances written before the change
 * from being read back.
 */
package com.prironor.main.modulearrivemanage.entity.bean;

import java.io.Serializable;

/**
 * 配货任务
 */
public class ConsignmentTaskListBean implements Serializable {

    /**
     * Reference fields start as null and stay null until a setter runs, so readers must handle
     * null for every String here, including the ids and the key names below.
     */
    private String orderNo;              //订单编号
    private String orderBarNo;           //货号
    private String taskId;               //任务ID
    private String tenantId;             //租户Id
    private String companyId;           //公司Id
    private String taskNo;               //任务关联工单id
    private String opertorCode;              //配货员编号
    private String opertorName;              //配货员
    private String depotNo;  //仓库编号
    private String discDeptName;              //目的地名称
    private String discDeptId;              //目的地ID
    /**
     * The three long timestamps default to 0 when never set. The class stores them as given,
     * without checking units or that the start comes before the end.
     */
    private long taskDate;              //任务下发时间
    private long taskStartTime;         //任务开始时间
    private long taskEndTime;              //任务结束时间
    /**
     * Status and the lock flag are free-form Strings, so any comparison against expected values
     * happens in callers, not here.
     */
    private String taskStatus;              //任务状态
    private String isLock;                  //是否抢单
    /**
     * Although it is described as a time value, this field is a String, so numeric use needs
     * parsing by the caller, and that parsing fails on null or non-numeric text.
     */
    private String taskPrice;               //任务时效
    /**
     * Both int durations default to 0 if unset, and negative values are accepted unchanged.
     */
    private int taskLockTime;               //任务剩余抢单时间
    private int taskMaxTime;                //任务最大配货时间
    /**
     * The three key fields only carry key names as Strings; nothing in this class reads or writes
     * the store they name.
     */
    private String taskRedisKey;            //任务Redis Key
    private String taskLocktimeKey;          //任务剩余抢单时间Key
    private String taskOvertimeKey;          //任务剩余完成时间Key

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

    public long getTaskEndTime() {
        return taskEndTime;
    }

    public void setTaskEndTime(long taskEndTime) {
        this.taskEndTime = taskEndTime;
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

    public String getTaskRedisKey() {
        return taskRedisKey;
    }

    public void setTaskRedisKey(String taskRedisKey) {
        this.taskRedisKey = taskRedisKey;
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
}

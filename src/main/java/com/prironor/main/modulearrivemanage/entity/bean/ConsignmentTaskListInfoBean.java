/*
 * Groups a distribution-task listing into two lists: per-operator task tallies and individual task
 * rows, each element type declared as a static nested class. The outer bean and both nested beans
 * are Serializable, so serializing the outer bean also writes every list element. The List objects
 * passed to the setters must themselves be serializable, such as ArrayList, or writing fails with
 * NotSerializableException. Setters keep the given list reference itself, so later changes the
 * caller makes to that list show through the getters. Either list is null until it is set.
 */
package com.prironor.main.modulearrivemanage.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 配货任务列表
 */
public class ConsignmentTaskListInfoBean implements Serializable {

    /**
     * Nothing links the two lists: a tally entry and the task rows for the same operator can only
     * be matched by comparing opertorCode values in caller code.
     */
    private List<CountForkliftTaskMapBean> countForkliftTaskMap;
    private List<ForkliftTaskListBean> forkliftTaskList;

    public List<ForkliftTaskListBean> getForkliftTaskList() {
        return forkliftTaskList;
    }

    public void setForkliftTaskList(List<ForkliftTaskListBean> forkliftTaskList) {
        this.forkliftTaskList = forkliftTaskList;
    }

    public List<CountForkliftTaskMapBean> getCountForkliftTaskMap() {
        return countForkliftTaskMap;
    }

    public void setCountForkliftTaskMap(List<CountForkliftTaskMapBean> countForkliftTaskMap) {
        this.countForkliftTaskMap = countForkliftTaskMap;
    }

    /**
     * One tally row per operator. Every count is a String rather than a number, so totals or
     * comparisons need parsing by the caller, and Integer.parseInt throws NumberFormatException on
     * null or non-numeric text.
     */
    public static class CountForkliftTaskMapBean implements Serializable {
        private String expiredTaskCount;         //已过期任务总数
        private String workTaskCount;           //进行中任务总数
        private String completeTaskCount;        //已完成任务总数
        private String cancelTaskCount;          //已取消任务总数
        /**
         * Kept as its own field next to completeTaskCount; the class neither derives one from the
         * other nor checks that they agree.
         */
        private String completeTaskTotal;        //累计完成任务总数
        /**
         * No sum of the other counts is computed here; this value is only what its setter stored.
         */
        private String taskCount;
        private String opertorCode;            //配货员工号
        private String opertorName;         //配货员名称

        public String getExpiredTaskCount() {
            return expiredTaskCount;
        }

        public void setExpiredTaskCount(String expiredTaskCount) {
            this.expiredTaskCount = expiredTaskCount;
        }

        public String getWorkTaskCount() {
            return workTaskCount;
        }


        public void setWorkTaskCount(String workTaskCount) {
            this.workTaskCount = workTaskCount;
        }

        public String getCompleteTaskCount() {
            return completeTaskCount;
        }

        public void setCompleteTaskCount(String completeTaskCount) {
            this.completeTaskCount = completeTaskCount;
        }

        public String getCancelTaskCount() {
            return cancelTaskCount;
        }

        public void setCancelTaskCount(String cancelTaskCount) {
            this.cancelTaskCount = cancelTaskCount;
        }

        public String getCompleteTaskTotal() {
            return completeTaskTotal;
        }

        public void setCompleteTaskTotal(String completeTaskTotal) {
            this.completeTaskTotal = completeTaskTotal;
        }

        public String getTaskCount() {
            return taskCount;
        }

        public void setTaskCount(String taskCount) {
            this.taskCount = taskCount;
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
    }

    /**
     * One task row with the same fields as ConsignmentTaskListBean, minus the three key-name
     * fields, plus taskOvertime and actTaskTime. The two classes do not convert to or from each
     * other.
     */
    public static class ForkliftTaskListBean implements Serializable {
        private String orderNo;
        private String orderBarNo;
        private String taskId;
        private String tenantId;
        private String companyId;
        private String taskNo;
        private String opertorCode;
        private String opertorName;
        private String depotNo;
        private String discDeptName;
        private String discDeptId;
        /**
         * As in the outer task bean, the long times and int limits default to 0 when unset, and no
         * field here is validated or derived from another.
         */
        private long taskDate;
        private long taskStartTime;
        private long taskEndTime;
        private String taskStatus;
        private String isLock;
        private String taskPrice;
        private int taskLockTime;
        private int taskMaxTime;
        /**
         * The field is spelled taskOvertime but its accessors are getTaskOverTime and
         * setTaskOverTime. Field-based JSON mapping, as Gson does, uses the key taskOvertime,
         * while JavaBeans property mapping sees taskOverTime, so keep both spellings in mind when
         * renaming.
         */
        private String taskOvertime;
        /**
         * This is an int, unlike the String taskOvertime beside it, so it defaults to 0 rather
         * than null when never set, and it cannot tell an absent value from zero.
         */
        private int actTaskTime;

        public String getTaskOverTime() {
            return taskOvertime;
        }

        public void setTaskOverTime(String taskOvertime) {
            this.taskOvertime = taskOvertime;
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

        public int getActTaskTime() {
            return actTaskTime;
        }

        public void setActTaskTime(int actTaskTime) {
            this.actTaskTime = actTaskTime;
        }
    }
}

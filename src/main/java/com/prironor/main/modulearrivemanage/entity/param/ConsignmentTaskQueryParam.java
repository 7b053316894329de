/*
 * Carries the filter values of a consignment task query, all as plain Strings. The filters are a
 * task status, a depot number, three operator fields, a module, and three begin/end pairs for task
 * start time, task end time and task date. Each value is only stored and returned, with no
 * parsing, range check or defaulting, so any filter left unset reads as null.
 */
package com.prironor.main.modulearrivemanage.entity.param;

public class ConsignmentTaskQueryParam {

    private String taskStatus;
    private String depotNo;
    private String opertorName;
    /**
     * Times and dates are kept as text, so their format is whatever the caller supplies. Nothing
     * here checks that a Begin value comes before its matching End value.
     */
    private String taskStartTimeBegin;
    private String taskStartTimeEnd;
    private String taskEndTimeBegin;
    private String taskEndTimeEnd;
    private String module;
    private String taskDateBegin;
    private String taskDateEnd;
    /**
     * opertorName, opertorCode and opertorNo are three separate fields. Setting one neither fills
     * nor clears the others.
     */
    private String opertorCode;
    private String opertorNo;

    public String getOpertorNo() {
        return opertorNo;
    }

    public void setOpertorNo(String opertorNo) {
        this.opertorNo = opertorNo;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getDepotNo() {
        return depotNo;
    }

    public void setDepotNo(String depotNo) {
        this.depotNo = depotNo;
    }

    public String getOpertorName() {
        return opertorName;
    }

    public void setOpertorName(String opertorName) {
        this.opertorName = opertorName;
    }

    public String getTaskStartTimeBegin() {
        return taskStartTimeBegin;
    }

    public void setTaskStartTimeBegin(String taskStartTimeBegin) {
        this.taskStartTimeBegin = taskStartTimeBegin;
    }

    public String getTaskStartTimeEnd() {
        return taskStartTimeEnd;
    }

    public void setTaskStartTimeEnd(String taskStartTimeEnd) {
        this.taskStartTimeEnd = taskStartTimeEnd;
    }

    public String getTaskEndTimeBegin() {
        return taskEndTimeBegin;
    }

    public void setTaskEndTimeBegin(String taskEndTimeBegin) {
        this.taskEndTimeBegin = taskEndTimeBegin;
    }

    public String getTaskEndTimeEnd() {
        return taskEndTimeEnd;
    }

    public void setTaskEndTimeEnd(String taskEndTimeEnd) {
        this.taskEndTimeEnd = taskEndTimeEnd;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getTaskDateBegin() {
        return taskDateBegin;
    }

    public void setTaskDateBegin(String taskDateBegin) {
        this.taskDateBegin = taskDateBegin;
    }

    public String getTaskDateEnd() {
        return taskDateEnd;
    }

    public void setTaskDateEnd(String taskDateEnd) {
        this.taskDateEnd = taskDateEnd;
    }

    public String getOpertorCode() {
        return opertorCode;
    }

    public void setOpertorCode(String opertorCode) {
        this.opertorCode = opertorCode;
    }

}

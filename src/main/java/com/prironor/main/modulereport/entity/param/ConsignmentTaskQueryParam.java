/*
 * Query filter for a consignment task report. It adds to BaseQueryParam an opertorCode and
 * opertorName, a depot number, and three begin/end windows: on task start time, on task date and
 * on task end time. Every field is a nullable string with a plain getter and setter.
 */
package com.prironor.main.modulereport.entity.param;

public class ConsignmentTaskQueryParam extends BaseQueryParam {
    /**
     * The accessors follow the opertorCode and opertorName spelling, so renaming a field also
     * means renaming its getter and setter.
     */
    private String opertorCode;
    private String depotNo;
    private String opertorName;
    /**
     * Each window is a Begin/End pair of strings. Nothing here checks their format or order, so a
     * begin after its end is passed on as given.
     */
    private String taskStartTimeBegin;
    private String taskStartTimeEnd;
    /**
     * taskDateBegin and taskDateEnd are a window on a separate field from the start and end time
     * windows, and all three can be set at once.
     */
    private String taskDateBegin;
    private String taskDateEnd;
    private String taskEndTimeBegin;
    private String taskEndTimeEnd;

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

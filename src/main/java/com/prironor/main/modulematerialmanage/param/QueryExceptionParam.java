/*
 * Gathers filters for querying exception reports: status, type id, reporting department and user,
 * a time range, an item number and an item type id. Every field is a String and any of them may be
 * left null, since nothing here requires a value. The class implements Serializable, and its
 * fields are only Strings. Unlike MaterialErrorParam, it does not extend BaseParam, so it carries
 * only these eight fields.
 */
package com.prironor.main.modulematerialmanage.param;

import java.io.Serializable;

public class QueryExceptionParam implements Serializable {
    private String errorStatus;
    private String errorTypeId;
    private String submitDeptName;
    private String submitUserName;
    /**
     * beginTime and endTime are strings with no format or order check, so a begin time later than
     * the end time is kept exactly as given.
     */
    private String beginTime;
    private String endTime;
    private String itemsObjNo;
      /**
       * itemsTypeId is declared last, but its getter and setter come first; this order has no
       * effect on behaviour.
       */
      private String itemsTypeId;

    public String getItemsTypeId() {
        return itemsTypeId;
    }

    public void setItemsTypeId(String itemsTypeId) {
        this.itemsTypeId = itemsTypeId;
    }

    public String getItemsObjNo() {
        return itemsObjNo;
    }

    public void setItemsObjNo(String itemsObjNo) {
        this.itemsObjNo = itemsObjNo;
    }

    public String getErrorTypeId() {
        return errorTypeId;
    }

    public void setErrorTypeId(String errorTypeId) {
        this.errorTypeId = errorTypeId;
    }

    public String getErrorStatus() {
        return errorStatus;
    }

    public void setErrorStatus(String errorStatus) {
        this.errorStatus = errorStatus;
    }

    public String getSubmitUserName() {
        return submitUserName;
    }

    public void setSubmitUserName(String submitUserName) {
        this.submitUserName = submitUserName;
    }

    public String getSubmitDeptName() {
        return submitDeptName;
    }

    public void setSubmitDeptName(String submitDeptName) {
        this.submitDeptName = submitDeptName;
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
}

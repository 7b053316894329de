/*
 * Carries the filter and paging values for the order-error list request as plain fields with
 * getters and setters and no logic of its own. The list presenter converts an instance to a string
 * map with ConvertMapUtils.objectToMap before sending it. The query dialog fills in the order
 * number, status and type codes, the creator department id and both date ranges.
 */
package com.prironor.tms.moduleordererror.entity.param;

public class OrderErrorMangeListParam {

    private String orderNo;
    /**
     * Set from the code chosen in the dialog's error-status spinner, through setErrrorStatus.
     */
    private String errrorStatus;
    private String returnStatus;
    private String errorType;
    /**
     * The dialog stores DateUtil-formatted strings here, built from the upload dates with
     * start-of-day and end-of-day time suffixes.
     */
    private String createTimeBegin;
    private String createTimeEnd;
    private String createDeptName;
    private String replyDeptName;
    private String createType;
    /**
     * The dialog fills this from the department name typed in its autocomplete field, while
     * createDeptName is left unset there.
     */
    private String createDeptId;
    /**
     * Paging values are primitives, so they are 0 until a caller sets them.
     */
    private int pageNum;
    private int pageSize;
    private String module;
    /**
     * Order-date bounds are taken as-is from the dialog's DateChooseView.
     */
    private String orderDateBgn;
    private String orderDateEnd;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getErrrorStatus() {
        return errrorStatus;
    }

    public void setErrrorStatus(String errrorStatus) {
        this.errrorStatus = errrorStatus;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getCreateTimeBegin() {
        return createTimeBegin;
    }

    public void setCreateTimeBegin(String createTimeBegin) {
        this.createTimeBegin = createTimeBegin;
    }

    public String getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(String createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public void setCreateDeptName(String createDeptName) {
        this.createDeptName = createDeptName;
    }

    public String getReplyDeptName() {
        return replyDeptName;
    }

    public void setReplyDeptName(String replyDeptName) {
        this.replyDeptName = replyDeptName;
    }

    public String getCreateType() {
        return createType;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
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
}

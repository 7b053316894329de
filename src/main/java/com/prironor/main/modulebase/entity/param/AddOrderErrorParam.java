/*
 * Collects one exception report as plain strings, each field filled by its own setter. Within the
 * class only the error type and the image address string can be read back, so the other values are
 * write-only here.
 */
package com.prironor.main.modulebase.entity.param;

/**
 * 异常上报参数。
 */
public class AddOrderErrorParam {

    private String orderId;
    private String orderNo;
    private String orderBarNo; // 勾选的子单号，逗号分隔
    private String createUser;
    private String needReply;
    /**
     * The quantity is kept as text, and nothing here parses or range-checks it, so whatever string
     * is set is stored as given.
     */
    private String errorQty;
    private String errorType;
    private String errorRemark;
    private String errorImgUrl; // 图片地址，逗号分隔
    private String createTime;
    private String createDeptId;
    private String createDeptName;
    private String createDeptType;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setNeedReply(String needReply) {
        this.needReply = needReply;
    }

    public void setErrorQty(String errorQty) {
        this.errorQty = errorQty;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public void setErrorRemark(String errorRemark) {
        this.errorRemark = errorRemark;
    }

    /**
     * Returns the comma-joined address string exactly as it was set, or null if setErrorImgUrl was
     * never called.
     */
    public String getErrorImgUrl() {
        return errorImgUrl;
    }

    public void setErrorImgUrl(String errorImgUrl) {
        this.errorImgUrl = errorImgUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    public void setCreateDeptName(String createDeptName) {
        this.createDeptName = createDeptName;
    }

    public void setCreateDeptType(String createDeptType) {
        this.createDeptType = createDeptType;
    }
}

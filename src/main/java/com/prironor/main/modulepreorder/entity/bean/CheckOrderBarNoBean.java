/*
 * Holds one pre-order detail check record, the element type that the selectPreOrderDtl endpoint
 * returns in its list, filled in by Gson from the response JSON. It is a plain mutable holder:
 * every field has a getter and setter with no checks, so values stay exactly as the server sent
 * them.
 */
package com.prironor.main.modulepreorder.entity.bean;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson creates instances through the implicit no-arg constructor
 * and then sets the fields directly.
 */
public class CheckOrderBarNoBean {
    private String orderNo;
    /**
     * Timestamps are primitive longs, so a missing JSON value leaves 0 rather than null, while
     * strings absent from the response stay null.
     */
    private long insTime;
    private String preOrderBarNo;
    private String checkUser;
    private String preOrderId;
    /**
     * Kept as raw text, so no set of allowed statuses is enforced here.
     */
    private String checkStatus;
    private String companyId;
    private String orderBarNo;
    private long checkTime;
    private String updUser;
    private long updTime;
    private String preOrderDtlId;
    private String tenantId;
    private String insUser;
    private String preOrderNo;
    /**
     * class is a Java keyword, so the field is named classX and this annotation makes Gson read
     * and write it under the JSON key class.
     */
    @SerializedName("class")
    private String classX;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * If the response omits insTime, this returns 0, which cannot be told apart from a real zero
     * value.
     */
    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getPreOrderBarNo() {
        return preOrderBarNo;
    }

    public void setPreOrderBarNo(String preOrderBarNo) {
        this.preOrderBarNo = preOrderBarNo;
    }

    public String getCheckUser() {
        return checkUser;
    }

    public void setCheckUser(String checkUser) {
        this.checkUser = checkUser;
    }

    public String getPreOrderId() {
        return preOrderId;
    }

    public void setPreOrderId(String preOrderId) {
        this.preOrderId = preOrderId;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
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

    public String getPreOrderDtlId() {
        return preOrderDtlId;
    }

    public void setPreOrderDtlId(String preOrderDtlId) {
        this.preOrderDtlId = preOrderDtlId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getPreOrderNo() {
        return preOrderNo;
    }

    public void setPreOrderNo(String preOrderNo) {
        this.preOrderNo = preOrderNo;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }
}

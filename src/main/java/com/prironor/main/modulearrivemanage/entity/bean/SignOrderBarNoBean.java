/*
 * Holds one record of order, barcode, signing, arrival, department and voyage data as a plain data
 * bean. Each field is private and is reached only through its own getter and setter, and no field
 * is computed from another. It extends BaseSelectBean and implements Serializable, so instances
 * can go through Java serialization as well as Gson mapping. Gson matches JSON keys to field names
 * exactly, apart from the one annotated field, so renaming a field here changes the key it reads
 * and writes. A field the input leaves out keeps its Java default: null for strings and 0 for the
 * long and int fields.
 */
package com.prironor.main.modulearrivemanage.entity.bean;

import com.google.gson.annotations.SerializedName;
import com.prironor.main.core.adapter.BaseSelectBean;

import java.io.Serializable;

/**
 * There is no explicit constructor, so reflective mappers such as Gson use the implicit
 * no-argument one. Adding a constructor with parameters, without also keeping a no-argument one,
 * changes how those mappers create instances.
 */
public class SignOrderBarNoBean extends BaseSelectBean implements Serializable {

    /**
     * The time fields are primitive longs. A missing or JSON-null value therefore leaves them at 0
     * rather than null, so an unset time cannot be told apart from a real 0 by this field alone.
     */
    private long loadingTime;
    private String currentDeptTypeValue;
    private long arrivedTime;
    private String arrivedUser;
    private String currentDeptName;
    /**
     * Arrival state is held as a String, not a boolean, so checks must compare text. The nearby
     * isArrivedValue is a separate field that is set on its own and is never derived from this
     * one.
     */
    private String isArrived;
    private long transportTime;
    private String currentDeptId;
    private String orderDtlId;
    private String isArrivedValue;
    private String updUser;
    private long updTime;
    private String currentDeptType;
    private String voyageNo;
    /**
     * Each type code here (signDeptType, signScanType, currentDeptType) has a matching ...Value
     * field. The class does nothing to keep each pair consistent, so updating one side leaves the
     * other unchanged.
     */
    private String signDeptType;
    private String signScanType;
    private String orderNo;
    private long insTime;
    private String signDeptTypeValue;
    private String orderId;
    private long signScanDate;
    /**
     * A primitive int, so a quantity missing from the input reads as 0 and is never null.
     */
    private int totalQty;
    private String signScanTypeValue;
    private String signUser;
    private String checkStatus;
    private String companyId;
    private String orderBarNo;
    private long signScanTime;
    private String signDeptName;
    private String tenantId;
    private String insUser;
    private String voyageId;
    /**
     * "class" is a reserved word in Java and cannot be used as a field name. The JSON key "class"
     * is therefore mapped to classX: the getter and setter use the classX name, while the wire
     * name stays "class".
     */
    @SerializedName("class")
    private String classX;
    private String signDeptId;
    private String orderScanId;

    public long getLoadingTime() {
        return loadingTime;
    }

    public void setLoadingTime(long loadingTime) {
        this.loadingTime = loadingTime;
    }

    public String getCurrentDeptTypeValue() {
        return currentDeptTypeValue;
    }

    public void setCurrentDeptTypeValue(String currentDeptTypeValue) {
        this.currentDeptTypeValue = currentDeptTypeValue;
    }

    public long getArrivedTime() {
        return arrivedTime;
    }

    public void setArrivedTime(long arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public String getArrivedUser() {
        return arrivedUser;
    }

    public void setArrivedUser(String arrivedUser) {
        this.arrivedUser = arrivedUser;
    }

    public String getCurrentDeptName() {
        return currentDeptName;
    }

    public void setCurrentDeptName(String currentDeptName) {
        this.currentDeptName = currentDeptName;
    }

    public String getIsArrived() {
        return isArrived;
    }

    public void setIsArrived(String isArrived) {
        this.isArrived = isArrived;
    }

    public long getTransportTime() {
        return transportTime;
    }

    public void setTransportTime(long transportTime) {
        this.transportTime = transportTime;
    }

    public String getCurrentDeptId() {
        return currentDeptId;
    }

    public void setCurrentDeptId(String currentDeptId) {
        this.currentDeptId = currentDeptId;
    }

    public String getOrderDtlId() {
        return orderDtlId;
    }

    public void setOrderDtlId(String orderDtlId) {
        this.orderDtlId = orderDtlId;
    }

    public String getIsArrivedValue() {
        return isArrivedValue;
    }

    public void setIsArrivedValue(String isArrivedValue) {
        this.isArrivedValue = isArrivedValue;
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

    public String getCurrentDeptType() {
        return currentDeptType;
    }

    public void setCurrentDeptType(String currentDeptType) {
        this.currentDeptType = currentDeptType;
    }

    public String getVoyageNo() {
        return voyageNo;
    }

    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
    }

    public String getSignDeptType() {
        return signDeptType;
    }

    public void setSignDeptType(String signDeptType) {
        this.signDeptType = signDeptType;
    }

    public String getSignScanType() {
        return signScanType;
    }

    public void setSignScanType(String signScanType) {
        this.signScanType = signScanType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getSignDeptTypeValue() {
        return signDeptTypeValue;
    }

    public void setSignDeptTypeValue(String signDeptTypeValue) {
        this.signDeptTypeValue = signDeptTypeValue;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * signScanDate and signScanTime are two independent long values. Nothing here requires one to
     * match the other.
     */
    public long getSignScanDate() {
        return signScanDate;
    }

    public void setSignScanDate(long signScanDate) {
        this.signScanDate = signScanDate;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public String getSignScanTypeValue() {
        return signScanTypeValue;
    }

    public void setSignScanTypeValue(String signScanTypeValue) {
        this.signScanTypeValue = signScanTypeValue;
    }

    public String getSignUser() {
        return signUser;
    }

    public void setSignUser(String signUser) {
        this.signUser = signUser;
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

    public long getSignScanTime() {
        return signScanTime;
    }

    public void setSignScanTime(long signScanTime) {
        this.signScanTime = signScanTime;
    }

    public String getSignDeptName() {
        return signDeptName;
    }

    public void setSignDeptName(String signDeptName) {
        this.signDeptName = signDeptName;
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

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getSignDeptId() {
        return signDeptId;
    }

    public void setSignDeptId(String signDeptId) {
        this.signDeptId = signDeptId;
    }

    /**
     * Like the other id fields, orderScanId is a plain String with no format or uniqueness check
     * in this class.
     */
    public String getOrderScanId() {
        return orderScanId;
    }

    public void setOrderScanId(String orderScanId) {
        this.orderScanId = orderScanId;
    }


}

/*
 * Holds one recovery record as mutable fields that Gson maps from JSON by field name; the getters
 * and setters only read and write those fields. Nothing validates or derives a value, so whatever
 * is set is returned unchanged. A key missing from the JSON leaves its field at the Java default:
 * 0 for the three long times, and null for the String fields and for the boxed totalDeposit. The
 * class declares no constructor and does not override equals or hashCode.
 */
package com.prironor.main.modulematerialmanage.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 回收信息
 *
 */

public class MaterialRecoveryBean {


    /**
     * A long, as are returnTime and sendTime, so a JSON number above the int range, such as
     * 3000000000, still fits.
     */
    private long returnDate;
    private long returnTime;
    private String sendId;
    private String ownUserName;
    private String ownUserMobile;
    private String itemsObjNo;
    private String itemsObjRemark;
    /**
     * The JSON key is class, a reserved word in Java, so the field takes another name and this
     * annotation tells Gson to read and write it under class.
     */
    @SerializedName("class")
    private String classX;
    private long sendTime;
    private String ownDeptName;
    private String itemsTypeIdValue;
    /**
     * A boxed Double, unlike the primitive double of the same name in MaterialSendBean, so it is
     * null when the JSON omits it, and unboxing it into a double then throws NullPointerException.
     */
    private Double totalDeposit;
    /**
     * Held as text rather than boolean, so callers compare its String content.
     */
    private String isValid;
    private String itemsClassName;
    /**
     * paidDepositStatus and paidDepositStatusValue are separate fields that nothing here ties
     * together; setting one leaves the other as it was.
     */
    private String paidDepositStatus;
    private String paidDepositStatusValue;
    private String itemsReturnId;
    private String itemsObjId;
    private String itemsTypeId;

    public String getPaidDepositStatus() {
        return paidDepositStatus;
    }

    public void setPaidDepositStatus(String paidDepositStatus) {
        this.paidDepositStatus = paidDepositStatus;
    }

    public Double getTotalDeposit() {
        return totalDeposit;
    }

    public void setTotalDeposit(Double totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    public String getItemsTypeId() {
        return itemsTypeId;
    }

    public void setItemsTypeId(String itemsTypeId) {
        this.itemsTypeId = itemsTypeId;
    }

    public String getItemsReturnId() {
        return itemsReturnId;
    }

    public void setItemsReturnId(String itemsReturnId) {
        this.itemsReturnId = itemsReturnId;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public String getItemsClassName() {
        return itemsClassName;
    }

    public void setItemsClassName(String itemsClassName) {
        this.itemsClassName = itemsClassName;
    }

    public String getOwnUserMobile() {
        return ownUserMobile;
    }

    public void setOwnUserMobile(String ownUserMobile) {
        this.ownUserMobile = ownUserMobile;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getItemsTypeIdValue() {
        return itemsTypeIdValue;
    }

    public void setItemsTypeIdValue(String itemsTypeIdValue) {
        this.itemsTypeIdValue = itemsTypeIdValue;
    }

    public long getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(long returnTime) {
        this.returnTime = returnTime;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(long returnDate) {
        this.returnDate = returnDate;
    }

    public String getItemsObjId() {
        return itemsObjId;
    }

    public void setItemsObjId(String itemsObjId) {
        this.itemsObjId = itemsObjId;
    }

    public String getOwnDeptName() {
        return ownDeptName;
    }

    public void setOwnDeptName(String ownDeptName) {
        this.ownDeptName = ownDeptName;
    }

    public String getOwnUserName() {
        return ownUserName;
    }

    public void setOwnUserName(String ownUserName) {
        this.ownUserName = ownUserName;
    }

    public String getItemsObjRemark() {
        return itemsObjRemark;
    }

    public void setItemsObjRemark(String itemsObjRemark) {
        this.itemsObjRemark = itemsObjRemark;
    }

    public String getItemsObjNo() {
        return itemsObjNo;
    }

    public void setItemsObjNo(String itemsObjNo) {
        this.itemsObjNo = itemsObjNo;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getPaidDepositStatusValue() {
        return paidDepositStatusValue;
    }

    public void setPaidDepositStatusValue(String paidDepositStatusValue) {
        this.paidDepositStatusValue = paidDepositStatusValue;
    }
}

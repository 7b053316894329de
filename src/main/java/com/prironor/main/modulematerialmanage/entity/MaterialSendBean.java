/*
 * Holds one send record as mutable fields that Gson maps from JSON by field name; the accessors
 * only read and write them, with no checks or derived values. The five money amounts are primitive
 * doubles and ownCount is an int. So a key missing from the JSON yields 0.0 or 0 rather than null,
 * and a caller cannot tell an absent amount from a zero one. Only the String fields can be null.
 */
package com.prironor.main.modulematerialmanage.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 领用信息
 *
 */

public class MaterialSendBean {


    /**
     * A long, so numbers above the int range fit; when the JSON omits it, it stays 0.
     */
    private long insTime;
    private String itemsTypeIdValue;
    /**
     * isValid is a String, so callers compare its text rather than test a boolean.
     */
    private String isValid;
    private String itemsClassName;
    private String itemsClassId;
    private String itemsTypeId;
    private String sendRemark;
    /**
     * Maps the JSON key class, which cannot be a Java field name, onto classX for Gson in both
     * directions.
     */
    @SerializedName("class")
    private String classX;
    private String paidDepositStatusValue;
    private String sendUserMobile;
    private String itemsObjId;
    private String ownUserName;
    /**
     * An int, so Gson rejects a JSON value here with a fractional part, such as 1.5, or one beyond
     * the int range with a parse error instead of truncating it.
     */
    private int ownCount;
    private String itemsObjNo;
    /**
     * paidDepositStatus and paidDepositStatusValue are independent fields; neither setter touches
     * the other.
     */
    private String paidDepositStatus;
    private String itemsSendId;
    /**
     * itemsLife is held as text, so any arithmetic on it needs parsing by the caller first.
     */
    private String itemsLife;
    private String ownDeptName;
    private double amountRepair;
    /**
     * totalDeposit is stored as received; nothing here sums amountDeposit or the other amounts
     * into it, so setting one amount leaves it unchanged.
     */
    private double totalDeposit;
    private double amountDeposit;
    private double amountRent;
    private double amountWorth;

    public double getAmountRent() {
        return amountRent;
    }

    public void setAmountRent(double amountRent) {
        this.amountRent = amountRent;
    }

    public String getItemsTypeId() {
        return itemsTypeId;
    }

    public void setItemsTypeId(String itemsTypeId) {
        this.itemsTypeId = itemsTypeId;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getPaidDepositStatus() {
        return paidDepositStatus;
    }

    public void setPaidDepositStatus(String paidDepositStatus) {
        this.paidDepositStatus = paidDepositStatus;
    }

    public String getItemsClassName() {
        return itemsClassName;
    }

    public void setItemsClassName(String itemsClassName) {
        this.itemsClassName = itemsClassName;
    }

    public String getItemsSendId() {
        return itemsSendId;
    }

    public void setItemsSendId(String itemsSendId) {
        this.itemsSendId = itemsSendId;
    }

    public double getTotalDeposit() {
        return totalDeposit;
    }

    public void setTotalDeposit(double totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getItemsClassId() {
        return itemsClassId;
    }

    public void setItemsClassId(String itemsClassId) {
        this.itemsClassId = itemsClassId;
    }

    public int getOwnCount() {
        return ownCount;
    }

    public void setOwnCount(int ownCount) {
        this.ownCount = ownCount;
    }

    public String getItemsTypeIdValue() {
        return itemsTypeIdValue;
    }

    public void setItemsTypeIdValue(String itemsTypeIdValue) {
        this.itemsTypeIdValue = itemsTypeIdValue;
    }

    public String getPaidDepositStatusValue() {
        return paidDepositStatusValue;
    }

    public void setPaidDepositStatusValue(String paidDepositStatusValue) {
        this.paidDepositStatusValue = paidDepositStatusValue;
    }

    public double getAmountDeposit() {
        return amountDeposit;
    }

    public void setAmountDeposit(double amountDeposit) {
        this.amountDeposit = amountDeposit;
    }

    public String getItemsLife() {
        return itemsLife;
    }

    public void setItemsLife(String itemsLife) {
        this.itemsLife = itemsLife;
    }

    public double getAmountRepair() {
        return amountRepair;
    }

    public void setAmountRepair(double amountRepair) {
        this.amountRepair = amountRepair;
    }

    public double getAmountWorth() {
        return amountWorth;
    }

    public void setAmountWorth(double amountWorth) {
        this.amountWorth = amountWorth;
    }

    public String getItemsObjId() {
        return itemsObjId;
    }

    public void setItemsObjId(String itemsObjId) {
        this.itemsObjId = itemsObjId;
    }

    public String getOwnUserName() {
        return ownUserName;
    }

    public void setOwnUserName(String ownUserName) {
        this.ownUserName = ownUserName;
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

    public String getSendUserMobile() {
        return sendUserMobile;
    }

    public void setSendUserMobile(String sendUserMobile) {
        this.sendUserMobile = sendUserMobile;
    }

    public String getOwnDeptName() {
        return ownDeptName;
    }

    public void setOwnDeptName(String ownDeptName) {
        this.ownDeptName = ownDeptName;
    }

    public String getSendRemark() {
        return sendRemark;
    }

    public void setSendRemark(String sendRemark) {
        this.sendRemark = sendRemark;
    }
}

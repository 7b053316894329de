/*
 * Carries one asset-issue record: who took how many items of which class and type, from which
 * department, and the item's value, deposit, rent and repair amounts. Gson maps JSON keys directly
 * to these fields. The class is Serializable and every field is a primitive or a String, so an
 * instance can go through Java object serialization whole. The accessors only read and assign, so
 * nothing checks counts or sums.
 */
package com.prironor.main.modulematerialmanage.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MaterialAuthBean implements Serializable {
    private String itemsOwnerId;//资产领用id
    /**
     * An int, so a missing key gives 0 rather than null, and callers cannot tell an absent count
     * from a real zero.
     */
    private int ownCount;//领用数量
    private String ownDeptId;//领用部门id
    private String ownUserId;//领用人id
    private String ownRemark;//领用事由(领用原因)
    /**
     * Date and time are kept as two separate longs that both default to 0. Nothing here combines
     * them, so a reader who needs both must read both.
     */
    private long insDate;//领用日期
    private long insTime;//领用时间
    /**
     * The money fields below are doubles that default to 0.0 when absent from the JSON and are
     * stored exactly as given.
     */
    private double amountWorth;//资产原值
    private String itemsLife;//使用年限
    private String insUser;//领用人(制单人)
    /**
     * Binds the JSON key "class", which Java cannot use as a field name, to classX.
     */
    @SerializedName("class")
    private String classX;
    private String itemsTypeId;
    private String itemsClassId;
    private String ownDeptName;
    private String ownUserName;
    /**
     * The last-update stamp and user change only through their setters; the class never refreshes
     * them itself.
     */
    private long updTime;
    private String updUser;
    private String ownUserMobile;
    private String itemsTypeIdValue;//资产分类值
    private String itemsClassName;//资产类别
    /**
     * Stored as supplied. No code in this class computes it from amountDeposit and the counts, so
     * changing one does not update the other.
     */
    private double totalDeposit;//总押金
    private double amountRent;//每次租赁金额
    /**
     * Also an int defaulting to 0. It is independent of ownCount here, and no check relates the
     * two.
     */
    private int sendCount;//借出数量
    private double amountDeposit;//一个资产的押金
    private double amountRepair;//一个资产的维修费用

    /**
     * This explicit no-argument constructor lets Gson and other reflective code create an empty
     * instance before filling its fields.
     */
    public MaterialAuthBean() {
    }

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

    public long getInsDate() {
        return insDate;
    }

    public void setInsDate(long insDate) {
        this.insDate = insDate;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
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

    public double getTotalDeposit() {
        return totalDeposit;
    }

    public void setTotalDeposit(double totalDeposit) {
        this.totalDeposit = totalDeposit;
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

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public String getItemsOwnerId() {
        return itemsOwnerId;
    }

    public void setItemsOwnerId(String itemsOwnerId) {
        this.itemsOwnerId = itemsOwnerId;
    }

    public String getOwnRemark() {
        return ownRemark;
    }

    public void setOwnRemark(String ownRemark) {
        this.ownRemark = ownRemark;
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

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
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

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getOwnDeptId() {
        return ownDeptId;
    }

    public void setOwnDeptId(String ownDeptId) {
        this.ownDeptId = ownDeptId;
    }

    public String getOwnUserId() {
        return ownUserId;
    }

    public void setOwnUserId(String ownUserId) {
        this.ownUserId = ownUserId;
    }
}

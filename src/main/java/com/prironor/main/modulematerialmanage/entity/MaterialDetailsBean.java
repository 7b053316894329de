/*
 * Describes one asset item in full: its identity and number, class and type, managing department
 * and company, money amounts, lock, issue and drop state, timestamps and how many units are out.
 * Gson reads and writes the fields by name, with classX standing in for the JSON key "class". The
 * accessors only assign and return, with no validation, conversion or defaults.
 */
package com.prironor.main.modulematerialmanage.entity;

import com.google.gson.annotations.SerializedName;

public class MaterialDetailsBean {
    /**
     * The internal id of the item. itemsObjNo is a separate field, and the class neither links nor
     * checks the two.
     */
    private String itemsObjId;//资产id
    private String manageDeptId;
    private String companyId;
    private String itemsClassId;//类别id
    private String itemsTypeId;//分类id
    private String itemsClassName;//资产类别
    private String itemsTypeIdValue;//资产分类值
    private String itemsObjStatus;//资产状态
    private String itemsTypeName;//资产分类
    private String insUser;//创建人
    private String itemsObjNo;//资产物品编号
    /**
     * A text flag, not a boolean, so a test must compare strings; null means the key was absent
     * from the JSON.
     */
    private String isLock;//是否锁定/锁定条形码
    /**
     * The purchase value, repair, deposit and rent amounts are doubles that default to 0.0 when
     * absent and are stored without rounding.
     */
    private double amountWorth;//资产原值/购置金额
    private double amountRepair;//维修金额
    private double amountDeposit;//押金
    private double amountRent;//租金
    private String itemsLife;//使用年限
    private String itemsObjRemark;//备注
    private String updUser;//更新人
    /**
     * Update and insert moments each use a date long and a time long. All four default to 0 when
     * absent, and nothing here keeps them consistent.
     */
    private long updDate;//更新日期
    private long updTime;//更新时间
    private long insDate;//录入日期
    private long insTime;//录入时间
    /**
     * A text drop flag with its own moment in dropTime; setting one does not touch the other.
     */
    private String isDrop;
    private String manageDeptName;

    /**
     * Defaults to 0 when absent. It is stored apart from isLock and lockReason, so each of the
     * three changes only through its own setter.
     */
    private long lockTime;//锁定时间
    private long openDate;//领用日期
    private long openTime;//领用时间
    /**
     * Held as a String, so compare it with equals on the text; a missing key leaves it null, which
     * matches neither value.
     */
    private String isOpen;//0 未借出  1已借出
    private long dropTime;
    /**
     * An int count that defaults to 0; the class neither derives it from other fields nor bounds
     * it.
     */
    private int sendCountSum;//已租出数量
    private String lockReason;
    /**
     * The JSON key "class" is a Java keyword, so it maps to classX here.
     */
    @SerializedName("class")
    private String classX;

    /**
     * No-argument constructor used when Gson or other reflective code creates an empty instance to
     * fill.
     */
    public MaterialDetailsBean() {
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

    public String getItemsTypeName() {
        return itemsTypeName;
    }

    public void setItemsTypeName(String itemsTypeName) {
        this.itemsTypeName = itemsTypeName;
    }

    public String getManageDeptId() {
        return manageDeptId;
    }

    public void setManageDeptId(String manageDeptId) {
        this.manageDeptId = manageDeptId;
    }

    public String getItemsClassId() {
        return itemsClassId;
    }

    public void setItemsClassId(String itemsClassId) {
        this.itemsClassId = itemsClassId;
    }

    public String getItemsTypeIdValue() {
        return itemsTypeIdValue;
    }

    public void setItemsTypeIdValue(String itemsTypeIdValue) {
        this.itemsTypeIdValue = itemsTypeIdValue;
    }

    public String getItemsObjStatus() {
        return itemsObjStatus;
    }

    public void setItemsObjStatus(String itemsObjStatus) {
        this.itemsObjStatus = itemsObjStatus;
    }

    public long getUpdDate() {
        return updDate;
    }

    public void setUpdDate(long updDate) {
        this.updDate = updDate;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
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

    public String getItemsObjId() {
        return itemsObjId;
    }

    public void setItemsObjId(String itemsObjId) {
        this.itemsObjId = itemsObjId;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getItemsObjRemark() {
        return itemsObjRemark;
    }

    public void setItemsObjRemark(String itemsObjRemark) {
        this.itemsObjRemark = itemsObjRemark;
    }

    public String getIsDrop() {
        return isDrop;
    }

    public void setIsDrop(String isDrop) {
        this.isDrop = isDrop;
    }

    public String getManageDeptName() {
        return manageDeptName;
    }

    public void setManageDeptName(String manageDeptName) {
        this.manageDeptName = manageDeptName;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public double getAmountRent() {
        return amountRent;
    }

    public void setAmountRent(double amountRent) {
        this.amountRent = amountRent;
    }

    public long getInsDate() {
        return insDate;
    }

    public void setInsDate(long insDate) {
        this.insDate = insDate;
    }

    public String getItemsClassName() {
        return itemsClassName;
    }

    public void setItemsClassName(String itemsClassName) {
        this.itemsClassName = itemsClassName;
    }

    public long getDropTime() {
        return dropTime;
    }

    public void setDropTime(long dropTime) {
        this.dropTime = dropTime;
    }

    public String getLockReason() {
        return lockReason;
    }

    public void setLockReason(String lockReason) {
        this.lockReason = lockReason;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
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

    public double getAmountWorth() {
        return amountWorth;
    }

    public void setAmountWorth(double amountWorth) {
        this.amountWorth = amountWorth;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getItemsObjNo() {
        return itemsObjNo;
    }

    public void setItemsObjNo(String itemsObjNo) {
        this.itemsObjNo = itemsObjNo;
    }

    public long getLockTime() {
        return lockTime;
    }

    public void setLockTime(long lockTime) {
        this.lockTime = lockTime;
    }

    public long getOpenDate() {

        return openDate;
    }

    public void setOpenDate(long openDate) {
        this.openDate = openDate;
    }

    public int getSendCountSum() {
        return sendCountSum;
    }

    public void setSendCountSum(int sendCountSum) {
        this.sendCountSum = sendCountSum;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Declared after the methods, but field order does not affect Gson mapping or Java behaviour;
     * it is bound by name like the other fields.
     */
    private String tenantId;


    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}

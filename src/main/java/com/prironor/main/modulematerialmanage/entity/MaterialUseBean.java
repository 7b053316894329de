/*
 * Holds the full record for one item as mutable fields, with getters and setters that only read
 * and write them and add no validation or derived values. The class declares no constructor and
 * does not override equals or hashCode, so two instances with equal fields are not equal under
 * equals. The five money amounts are primitive doubles, the two counts are ints and the seven time
 * and date fields are longs. None of these can be null and each starts at zero; only the String
 * fields start as null.
 */
package com.prironor.main.modulematerialmanage.entity;

/**
 * 资产详细信息
 *
 */

public class MaterialUseBean {

    /**
     * itemsClassAuthId is a separate identifier from itemsClassId; nothing here checks that the
     * two agree.
     */
    private String itemsClassAuthId;
    /**
     * insTime and insDate are separate longs and neither setter updates the other; updTime and
     * updDate follow the same pattern.
     */
    private long insTime;
    private String itemsTypeName;
    /**
     * manageDeptId and manageDeptName are separate fields, as are ownDeptId and ownDeptName;
     * changing an id leaves the matching name as it was.
     */
    private String manageDeptId;
    private String itemsClassId;
    private String itemsTypeIdValue;
    /**
     * itemsObjStatus is free text; no code here limits it to a set of values or relates it to
     * isLock, isDrop or isOpen.
     */
    private String itemsObjStatus;
    private long updDate;
    private String itemsObjId;
    /**
     * isLock, like isDrop and isOpen, is a String rather than a boolean, so callers compare text;
     * lockReason and lockTime are stored independently and are not cleared when isLock changes.
     */
    private String isLock;
    private String updUser;
    private double amountRepair;
    private double amountRent;
    private double amountDeposit;
    private long updTime;
    private String itemsObjRemark;
    /**
     * isDrop is set independently of dropTime; a dropTime of 0 is simply the unset default of the
     * long.
     */
    private String isDrop;
    private String manageDeptName;
    /**
     * openTime is paired with isOpen only by name; each has its own setter.
     */
    private long openTime;
    private double amountWorth;
    private String ownDeptId;
    private long insDate;
    private String itemsClassName;
    private long dropTime;
    private String lockReason;
    private String isOpen;
    private String itemsTypeId;
    /**
     * itemsLife is text, so arithmetic on it needs parsing first.
     */
    private String itemsLife;
    /**
     * totalDeposit is stored as given and is not recomputed from amountDeposit, amountRent,
     * amountRepair or amountWorth.
     */
    private double totalDeposit;
    private String ownDeptName;
    private String insUser;
    private String itemsObjNo;
    private long lockTime;
    /**
     * ownCount and sendCount are independent ints; nothing here enforces any relation between them
     * or stops a negative value.
     */
    private int ownCount;
    private int sendCount;
    /**
     * itemsOwnerId, ownUserName and ownUserMobile are separate fields with no link kept between
     * them.
     */
    private String itemsOwnerId;
    private String ownUserName;
    private String ownRemark;
    private String ownUserMobile;

    /**
     * The accessors are not in field order; each one reads or writes exactly the field of its
     * name.
     */
    public String getOwnDeptId() {
        return ownDeptId;
    }

    public void setOwnDeptId(String ownDeptId) {
        this.ownDeptId = ownDeptId;
    }

    public String getItemsClassAuthId() {
        return itemsClassAuthId;
    }

    public void setItemsClassAuthId(String itemsClassAuthId) {
        this.itemsClassAuthId = itemsClassAuthId;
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

    public int getOwnCount() {
        return ownCount;
    }

    public void setOwnCount(int ownCount) {
        this.ownCount = ownCount;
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
}

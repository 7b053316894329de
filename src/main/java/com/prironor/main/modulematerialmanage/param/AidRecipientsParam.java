/*
 * Describes one item issued to a recipient: the item and its class, the class's price figures, the
 * owner and department, the sender's mobile and the deposit state, all through getters and
 * setters. The money fields are primitive double, so an amount that was never set reads as 0.0 and
 * cannot be told apart from an explicit zero. The object fields are null until set. No setter
 * checks or derives anything, so values that depend on each other must be kept consistent by the
 * caller.
 */
package com.prironor.main.modulematerialmanage.param;

public class AidRecipientsParam {
    private String itemsObjId;//物品编号ID
    private String itemsTypeId;//物品分类ID
    private String itemsClassId;//物品名称,分类ID
    private String itemsClassName;//物品名称
    /**
     * Primitive doubles store binary fractions, so a figure such as 0.1 is held only
     * approximately, and a sum of several amounts can differ slightly from the exact decimal
     * total.
     */
    private double amountWorth;//物品价格
    private double amountRent;//物品租金
    private double amountDeposit;
    private double amountRepair;
    /**
     * itemsLife is a String, unlike the double amounts next to it, so it is stored exactly as
     * given, with no number parsing.
     */
    private String itemsLife;
    private String ownUserName;
    private String ownDeptName;
    /**
     * totalDeposit is stored on its own and is not computed from amountDeposit or from any other
     * field of this class.
     */
    private double totalDeposit;
    /**
     * paidDepositStatus is free text, and this class does not restrict which values it may hold.
     */
    private String paidDepositStatus;
    private String sendRemark;
    private String itemsObjNo;
            /**
             * itemsClassAuthId and sendUserMobile are plain strings with no format check, and they
             * are only stored here.
             */
            private String itemsClassAuthId;
            private String sendUserMobile;
    private String ownUserId;
    private String ownUserMobile;

    /**
     * The owner fields sit in three places: ownUserId and ownUserMobile here, ownUserName and
     * ownDeptName in the middle, and ownDeptId at the end. Their order has no effect on behaviour.
     */
    public String getOwnUserMobile() {
        return ownUserMobile;
    }

    public void setOwnUserMobile(String ownUserMobile) {
        this.ownUserMobile = ownUserMobile;
    }

    public String getOwnUserId() {
        return ownUserId;
    }

    public void setOwnUserId(String ownUserId) {
        this.ownUserId = ownUserId;
    }

    public String getItemsClassAuthId() {
        return itemsClassAuthId;
    }

    public void setItemsClassAuthId(String itemsClassAuthId) {
        this.itemsClassAuthId = itemsClassAuthId;
    }

    public String getSendUserMobile() {
        return sendUserMobile;
    }

    public void setSendUserMobile(String sendUserMobile) {
        this.sendUserMobile = sendUserMobile;
    }

    public String getItemsObjNo() {
        return itemsObjNo;
    }

    public void setItemsObjNo(String itemsObjNo) {
        this.itemsObjNo = itemsObjNo;
    }

    public String getOwnUserName() {
        return ownUserName;
    }

    public void setOwnUserName(String ownUserName) {
        this.ownUserName = ownUserName;
    }

    public String getPaidDepositStatus() {
        return paidDepositStatus;
    }

    public void setPaidDepositStatus(String paidDepositStatus) {
        this.paidDepositStatus = paidDepositStatus;
    }

    public String getItemsObjId() {
        return itemsObjId;
    }

    public void setItemsObjId(String itemsObjId) {
        this.itemsObjId = itemsObjId;
    }

    public String getItemsTypeId() {
        return itemsTypeId;
    }

    public void setItemsTypeId(String itemsTypeId) {
        this.itemsTypeId = itemsTypeId;
    }

    public String getItemsClassId() {
        return itemsClassId;
    }

    public void setItemsClassId(String itemsClassId) {
        this.itemsClassId = itemsClassId;
    }

    public String getItemsClassName() {
        return itemsClassName;
    }

    public void setItemsClassName(String itemsClassName) {
        this.itemsClassName = itemsClassName;
    }

    public double getAmountWorth() {
        return amountWorth;
    }

    public void setAmountWorth(double amountWorth) {
        this.amountWorth = amountWorth;
    }

    public double getAmountRent() {
        return amountRent;
    }

    public void setAmountRent(double amountRent) {
        this.amountRent = amountRent;
    }

    public double getAmountDeposit() {
        return amountDeposit;
    }

    public void setAmountDeposit(double amountDeposit) {
        this.amountDeposit = amountDeposit;
    }

    public double getAmountRepair() {
        return amountRepair;
    }

    public void setAmountRepair(double amountRepair) {
        this.amountRepair = amountRepair;
    }

    public String getItemsLife() {
        return itemsLife;
    }

    public void setItemsLife(String itemsLife) {
        this.itemsLife = itemsLife;
    }

    public String getOwnDeptName() {
        return ownDeptName;
    }

    public void setOwnDeptName(String ownDeptName) {
        this.ownDeptName = ownDeptName;
    }

    public double getTotalDeposit() {
        return totalDeposit;
    }

    public void setTotalDeposit(double totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    public String getSendRemark() {
        return sendRemark;
    }

    public void setSendRemark(String sendRemark) {
        this.sendRemark = sendRemark;
    }

    public String getOwnDeptId() {
        return ownDeptId;
    }

    public void setOwnDeptId(String ownDeptId) {
        this.ownDeptId = ownDeptId;
    }

    /**
     * Declared after all the methods; in Java the position of a field has no effect, so the getter
     * and setter above still use it, and it is null until set.
     */
    private String ownDeptId;
}

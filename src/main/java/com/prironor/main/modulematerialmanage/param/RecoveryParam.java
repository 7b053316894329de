/*
 * Carries one issued item for return processing: the item id, number, class and type, the owner's
 * name, mobile and department, the deposit status and amount, the issue id and time, and a remark.
 * sendTime is a primitive long and totalDeposit is a primitive double, so both read 0 when they
 * were never set, while the String fields read null. No method checks or derives anything, so a
 * reader cannot tell an unset time or deposit from a real zero.
 */
package com.prironor.main.modulematerialmanage.param;

public class RecoveryParam {
    private String itemsObjId;
    private String itemsObjNo;
    private String paidDepositStatus;
    /**
     * totalDeposit is a plain double, as in AidRecipientsParam, so a deposit of 0.0 and a missing
     * deposit look the same.
     */
    private double totalDeposit;
    /**
     * sendTime is a long, not a time string as in the query params; this class does not fix its
     * unit, and it defaults to 0.
     */
    private long sendTime;
    /**
     * sendId and itemsObjId are separate ids with no link checked between them here; each one is
     * only stored.
     */
    private String sendId;
    private String itemsObjRemark;
    private String itemsClassId;
    private String itemsClassName;
        /**
         * The owner is carried as name, mobile and department name only; unlike
         * AidRecipientsParam, there is no owner id or department id.
         */
        private String ownUserName;
    private String ownUserMobile;
    private String ownDeptName;
      private String itemsTypeId;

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

    public String getItemsObjId() {
        return itemsObjId;
    }

    public void setItemsObjId(String itemsObjId) {
        this.itemsObjId = itemsObjId;
    }

    public String getItemsObjNo() {
        return itemsObjNo;
    }

    public void setItemsObjNo(String itemsObjNo) {
        this.itemsObjNo = itemsObjNo;
    }

    public String getPaidDepositStatus() {
        return paidDepositStatus;
    }

    public void setPaidDepositStatus(String paidDepositStatus) {
        this.paidDepositStatus = paidDepositStatus;
    }

    public double getTotalDeposit() {
        return totalDeposit;
    }

    public void setTotalDeposit(double totalDeposit) {
        this.totalDeposit = totalDeposit;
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

    public String getOwnUserMobile() {
        return ownUserMobile;
    }

    public void setOwnUserMobile(String ownUserMobile) {
        this.ownUserMobile = ownUserMobile;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public String getItemsObjRemark() {
        return itemsObjRemark;
    }

    public void setItemsObjRemark(String itemsObjRemark) {
        this.itemsObjRemark = itemsObjRemark;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}

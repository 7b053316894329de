/*
 * Carries a claim for items of one class by an owner and a department, with a requested count, a
 * total deposit and the class's price figures. Every field is read and written through a getter
 * and setter pair, with no checks. It implements Serializable, and its fields are only String and
 * Double, which are themselves serializable. No value is computed from another: totalDeposit is
 * not derived from sendCount or amountDeposit here, so whoever fills the object must keep them
 * consistent.
 */
package com.prironor.main.modulematerialmanage.param;

import java.io.Serializable;

public class AddItemsClassAuthParam implements Serializable {
    private String ownUserId;//拥有人ID
    private String ownDeptId;//拥有部门ID
    private String itemsClassId;//分类ID
    private String ownDeptName;//拥有部门
    private String ownUserName;//拥有人
    private String ownUserMobile;//拥有人手机号（电话）
    /**
     * sendCount is text, so a caller must parse it before doing arithmetic and must handle a value
     * that is not a number.
     */
    private String sendCount;//发放数量
    /**
     * totalDeposit is the boxed Double, so an unset value is null rather than 0.0, and unboxing it
     * without a null check throws NullPointerException.
     */
    private Double totalDeposit;//应付押金
    private String ownRemark;//申领情况说明
    /**
     * The amount fields and itemsLife are Strings here, while AidRecipientsParam holds the same
     * amounts as double, so copying values from one class to the other needs parsing.
     */
    private String amountWorth;
    private String amountRent;
    private String amountDeposit;
    private String amountRepair;
    private String itemsLife;

    public String getOwnUserId() {
        return ownUserId;
    }

    public void setOwnUserId(String ownUserId) {
        this.ownUserId = ownUserId;
    }

    public String getOwnDeptId() {
        return ownDeptId;
    }

    public void setOwnDeptId(String ownDeptId) {
        this.ownDeptId = ownDeptId;
    }

    public String getItemsClassId() {
        return itemsClassId;
    }

    public void setItemsClassId(String itemsClassId) {
        this.itemsClassId = itemsClassId;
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

    public String getSendCount() {
        return sendCount;
    }

    public void setSendCount(String sendCount) {
        this.sendCount = sendCount;
    }

    public Double getTotalDeposit() {
        return totalDeposit;
    }

    public void setTotalDeposit(Double totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    public String getOwnRemark() {
        return ownRemark;
    }

    public void setOwnRemark(String ownRemark) {
        this.ownRemark = ownRemark;
    }

    public String getAmountWorth() {
        return amountWorth;
    }

    public void setAmountWorth(String amountWorth) {
        this.amountWorth = amountWorth;
    }

    public String getAmountRent() {
        return amountRent;
    }

    public void setAmountRent(String amountRent) {
        this.amountRent = amountRent;
    }

    public String getAmountDeposit() {
        return amountDeposit;
    }

    public void setAmountDeposit(String amountDeposit) {
        this.amountDeposit = amountDeposit;
    }

    public String getAmountRepair() {
        return amountRepair;
    }

    public void setAmountRepair(String amountRepair) {
        this.amountRepair = amountRepair;
    }

    public String getItemsLife() {
        return itemsLife;
    }

    public void setItemsLife(String itemsLife) {
        this.itemsLife = itemsLife;
    }
}

/*
 * Carries one person's and one item's details as nine String fields with plain accessors.
 * Implementing Serializable lets instances be written and read with standard Java object
 * serialization, which works here because every field is a String.
 */
package com.prironor.main.modulematerialmanage.entity;

import java.io.Serializable;

/**
 * 领/使用人信息
 *
 */

public class UseInfoBean implements Serializable {

    /**
     * userName and userMobile are kept apart from ownUserId and ownUserMobile; no setter copies
     * between them, so each must be filled on its own.
     */
    private String userName;
    private String userMobile;
    private String deptName;
    private String ownUserId;
    private String ownDeptId;
    /**
     * itemsClassId and itemsClassName are independent; setting the id does not look up or change
     * the name.
     */
    private String itemsClassId;
    private String itemsObjNo;
    private String itemsClassName;
    private String ownUserMobile;

    public String getItemsClassName() {
        return itemsClassName;
    }

    public void setItemsClassName(String itemsClassName) {
        this.itemsClassName = itemsClassName;
    }

    public String getItemsObjNo() {
        return itemsObjNo;
    }

    public void setItemsObjNo(String itemsObjNo) {
        this.itemsObjNo = itemsObjNo;
    }

    public String getOwnUserMobile() {
        return ownUserMobile;
    }

    public void setOwnUserMobile(String ownUserMobile) {
        this.ownUserMobile = ownUserMobile;
    }

    public String getItemsClassId() {
        return itemsClassId;
    }

    public void setItemsClassId(String itemsClassId) {
        this.itemsClassId = itemsClassId;
    }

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

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}

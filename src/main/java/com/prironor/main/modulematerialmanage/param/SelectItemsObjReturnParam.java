/*
 * Filters for listing returned items by item number, item type id, owner name, owner department
 * name and a time range, plus the members it inherits from BaseParam. It implements Serializable.
 * Each of its own fields is a String that stays null until set, and nothing here validates or
 * combines them.
 */
package com.prironor.main.modulematerialmanage.param;

import com.prironor.main.core.http.request.BaseParam;

import java.io.Serializable;

public class SelectItemsObjReturnParam extends BaseParam implements Serializable {
    private String itemsObjNo;//物品编号
        /**
         * itemsTypeId is declared second but has the first getter and setter; the order has no
         * effect.
         */
        private String itemsTypeId;
    private String ownUserName;//物品编号拥有人
    private String ownDeptName;//物品编号拥有人部门
    /**
     * beginTime and endTime are kept as raw strings, with no date format or ordering check, so any
     * parsing and any range check must happen wherever they are read.
     */
    private String beginTime;//开始时间
    private String endTime;//结束时间

    public String getItemsTypeId() {
        return itemsTypeId;
    }

    public void setItemsTypeId(String itemsTypeId) {
        this.itemsTypeId = itemsTypeId;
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

    public String getOwnDeptName() {
        return ownDeptName;
    }

    public void setOwnDeptName(String ownDeptName) {
        this.ownDeptName = ownDeptName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}

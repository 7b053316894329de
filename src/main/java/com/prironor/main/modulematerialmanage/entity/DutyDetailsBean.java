/*
 * Holds one duty record linked to a fault ticket through itemsErrorId, as plain fields that Gson
 * reads from and writes to JSON by field name; the getters and setters only return and assign,
 * with no checks, conversions or defaults.
 */
package com.prironor.main.modulematerialmanage.entity;

import com.google.gson.annotations.SerializedName;

public class DutyDetailsBean {
    private String itemsDutyId;
    /**
     * Kept as a raw long; when the JSON omits the key, Gson leaves the Java default of 0.
     */
    private long insTime;//责任生成时间
    private String dutyType;//类型
    private String dutyDeptId;//责任部门Id
    private String dutyPicCode;//责任人Id
    private String dutyPicName;//责任人名称
    private String itemsErrorId;//故障单Id
    private String dutyDeptName;//责任部门
    /**
     * Kept as text rather than a number, so any arithmetic on the fine requires the caller to
     * parse it first; a missing key leaves it null.
     */
    private String fine;//罚款
    private String dutyRemark;//备注
    private String insUser;//生成人
    private String  dutyPicMobile;//责任人联系电话
    /**
     * The JSON key "class" is a Java keyword and cannot be a field name, so this annotation binds
     * it to classX for both reading and writing.
     */
    @SerializedName("class")
    private String classX;

    public String getItemsDutyId() {
        return itemsDutyId;
    }

    public void setItemsDutyId(String itemsDutyId) {
        this.itemsDutyId = itemsDutyId;
    }

    public String getDutyType() {
        return dutyType;
    }

    public void setDutyType(String dutyType) {
        this.dutyType = dutyType;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getDutyDeptId() {
        return dutyDeptId;
    }

    public void setDutyDeptId(String dutyDeptId) {
        this.dutyDeptId = dutyDeptId;
    }

    public String getDutyPicCode() {
        return dutyPicCode;
    }

    public void setDutyPicCode(String dutyPicCode) {
        this.dutyPicCode = dutyPicCode;
    }

    public String getDutyPicName() {
        return dutyPicName;
    }

    public void setDutyPicName(String dutyPicName) {
        this.dutyPicName = dutyPicName;
    }

    public String getItemsErrorId() {
        return itemsErrorId;
    }

    public void setItemsErrorId(String itemsErrorId) {
        this.itemsErrorId = itemsErrorId;
    }

    public String getDutyDeptName() {
        return dutyDeptName;
    }

    public void setDutyDeptName(String dutyDeptName) {
        this.dutyDeptName = dutyDeptName;
    }

    public String getFine() {
        return fine;
    }

    public void setFine(String fine) {
        this.fine = fine;
    }

    public String getDutyRemark() {
        return dutyRemark;
    }

    public void setDutyRemark(String dutyRemark) {
        this.dutyRemark = dutyRemark;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getDutyPicMobile() {
        return dutyPicMobile;
    }

    public void setDutyPicMobile(String dutyPicMobile) {
        this.dutyPicMobile = dutyPicMobile;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }
}

/*
 * Holds one organization node as Gson reads it from JSON: id, name, level, type and company
 * fields, plus the id and name of its parent. It has no logic beyond getters and setters. Unlike
 * OrderErrorBean it is not Serializable, so it cannot be put into an Intent as a Serializable
 * extra.
 */
package com.prironor.main.modulebase.entity.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The parent is known only through the parentOrganizeId and parentOrganizeName strings, with no
 * reference to a parent object, so any tree has to be built by matching ids elsewhere.
 */
public class OrganizeFrameworkBean {

    private String organizeId;
    /**
     * insTime stays 0 when the JSON omits it.
     */
    private long insTime;
    private String organizeName;
    private String parentOrganizeId;
    /**
     * active is a string rather than a boolean, so a flag check must compare text and handle null.
     */
    private String active;
    private String levelName;
    private String levelCode;
    private String companyId;
    private String organizeType;
    /**
     * levelNumber is text as well, so sorting by it compares characters: "10" comes before "9".
     */
    private String levelNumber;
    private String tenantId;
    private String organizeTypeValue;
    private String insUser;
    /**
     * Maps the JSON key "class", which cannot be a Java field name.
     */
    @SerializedName("class")
    private String classX;
    private String parentOrganizeName;
    private String organizeRefId;

    public String getOrganizeRefId() {
        return organizeRefId;
    }

    /**
     * organizeRefId is stored beside organizeId and never checked against it.
     */
    public void setOrganizeRefId(String organizeRefId) {
        this.organizeRefId = organizeRefId;
    }

    public String getParentOrganizeName() {
        return parentOrganizeName;
    }

    public void setParentOrganizeName(String parentOrganizeName) {
        this.parentOrganizeName = parentOrganizeName;
    }

    public String getOrganizeId() {
        return organizeId;
    }

    public void setOrganizeId(String organizeId) {
        this.organizeId = organizeId;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }

    public String getParentOrganizeId() {
        return parentOrganizeId;
    }

    public void setParentOrganizeId(String parentOrganizeId) {
        this.parentOrganizeId = parentOrganizeId;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getOrganizeType() {
        return organizeType;
    }

    public void setOrganizeType(String organizeType) {
        this.organizeType = organizeType;
    }

    public String getLevelNumber() {
        return levelNumber;
    }

    public void setLevelNumber(String levelNumber) {
        this.levelNumber = levelNumber;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getOrganizeTypeValue() {
        return organizeTypeValue;
    }

    public void setOrganizeTypeValue(String organizeTypeValue) {
        this.organizeTypeValue = organizeTypeValue;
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
}

/*
 * Data holder for one service entry that Gson fills from JSON and that also extends the selection
 * base class BaseSelectBean. Its two overrides decide how an entry is shown and identified:
 * toString gives serviceName as the label and getSelectBeanCode gives serviceId as the code. Every
 * other member only stores and returns a value, with no checks or conversion.
 */
package com.prironor.main.modulebase.entity.bean;

import com.google.gson.annotations.SerializedName;
import com.prironor.main.core.adapter.BaseSelectBean;

public class ServiceProduct extends BaseSelectBean {

    /**
     * insTime and updTime are longs, so a value missing from the JSON leaves 0 rather than null.
     */
    private long insTime;
    private String entityTypeValue;
    private String defaultValue;
    private String entityType;
    private String entityId;
    private String serviceName;
    private String serviceClassName;
    private String companyId;
    private String updUser;
    /**
     * Maps the JSON key "class", which cannot be a Java field name, onto classX.
     */
    @SerializedName(value = "class")
    private String classX;
    private String entityName;
    private String serviceStatus;
    private long updTime;
    private String tenantId;
    private String insUser;
    /**
     * Four separate ids are kept here. serviceId is the one reported as the select code, while
     * entityId, serviceEntityId and serviceClassId are only stored and returned.
     */
    private String serviceEntityId;
    private String serviceId;
    private String serviceClassId;

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getEntityTypeValue() {
        return entityTypeValue;
    }

    public void setEntityTypeValue(String entityTypeValue) {
        this.entityTypeValue = entityTypeValue;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceClassName() {
        return serviceClassName;
    }

    public void setServiceClassName(String serviceClassName) {
        this.serviceClassName = serviceClassName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getServiceEntityId() {
        return serviceEntityId;
    }

    public void setServiceEntityId(String serviceEntityId) {
        this.serviceEntityId = serviceEntityId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getServiceClassId() {
        return serviceClassId;
    }

    public void setServiceClassId(String serviceClassId) {
        this.serviceClassId = serviceClassId;
    }

    /**
     * Returns serviceName unchanged, so the label is null until set or when the JSON lacks it; the
     * label plays no part in the code reported below.
     */
    @Override
    public String toString() {
        return serviceName;
    }

    /**
     * Supplies serviceId as the code BaseSelectBean works with, so two entries with the same
     * serviceId give the same code even if their names differ; a null serviceId is passed on as
     * null.
     */
    @Override
    public String getSelectBeanCode() {
        return serviceId;
    }
}

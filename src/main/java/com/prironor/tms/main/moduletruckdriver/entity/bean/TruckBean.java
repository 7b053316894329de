/*
 * Holds one truck record as plain mutable fields: company and tenant ids, owning department,
 * assigned driver and truck user contacts, type, kind and box codes with their display values,
 * load capacity and audit dates. Every field has a getter and setter with no checks, so nothing
 * here validates, converts or links fields. Setting a code never updates its paired value field.
 * Dates and flags are kept as strings exactly as set.
 */
package com.prironor.tms.main.moduletruckdriver.entity.bean;

public class TruckBean {
    /**
     * String status flag. This class does not restrict its values, so callers must compare them
     * themselves.
     */
    private String active;
    /**
     * This and the two audit dates are plain strings that are never parsed, so any ordering or
     * range check needs a conversion outside this class.
     */
    private String activeDate;
    private String companyId;
    private String driverId;
    private String driverMobile;
    private String driverName;
    private String insUser;

    private String monthAuditDate;

    /**
     * Each code field here has a separate "Value" field. Setting one leaves the other unchanged,
     * so keep both in step when building a record by hand.
     */
    private String ownerType;
    private String truckKind;
    private String truckKindValue;
    private String ownerTypeValue;


    /**
     * Primitive doubles default to 0.0, so an unset capacity cannot be told apart from a real
     * zero.
     */
    private double loadCbm;
    private double loadKgs;
    private String nextAuditDate;
    /**
     * ownerDeptId and ownerDeptName are independent fields, and nothing keeps them matched.
     */
    private String ownerDeptId;
    private String ownerDeptName;
    private String tenantId;
    private String runCard;
    /**
     * The truck-user id card and mobile are stored apart from driverMobile and driverName, and the
     * class keeps no link between the two people.
     */
    private String truckUserIdcard;
    private String truckUserMobile;
    private String truckBoxType;
    private String truckBoxTypeValue;
    /**
     * 车牌
     */
    private String truckCode;
    /**
     * There is no equals or hashCode override, so two beans with the same truckId still count as
     * different objects in collections.
     */
    private String truckId;
    /**
     * truckTypeId has two display fields, truckTypeName and truckTypeIdValue, each stored
     * independently of it.
     */
    private String truckTypeId;
    private String truckTypeName;
    private String truckTypeIdValue;
    private String truckUser;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public double getLoadKgs() {
        return loadKgs;
    }

    /**
     * Accepts any double, including negative values or NaN, without checks.
     */
    public void setLoadKgs(double loadKgs) {
        this.loadKgs = loadKgs;
    }

    public String getTruckBoxType() {
        return truckBoxType;
    }

    public void setTruckBoxType(String truckBoxType) {
        this.truckBoxType = truckBoxType;
    }

    public String getTruckUserMobile() {
        return truckUserMobile;
    }

    public void setTruckUserMobile(String truckUserMobile) {
        this.truckUserMobile = truckUserMobile;
    }

    public String getTruckTypeIdValue() {
        return truckTypeIdValue;
    }

    public void setTruckTypeIdValue(String truckTypeIdValue) {
        this.truckTypeIdValue = truckTypeIdValue;
    }

    public String getTruckBoxTypeValue() {
        return truckBoxTypeValue;
    }

    public void setTruckBoxTypeValue(String truckBoxTypeValue) {
        this.truckBoxTypeValue = truckBoxTypeValue;
    }

    public String getOwnerDeptId() {
        return ownerDeptId;
    }

    public void setOwnerDeptId(String ownerDeptId) {
        this.ownerDeptId = ownerDeptId;
    }

    public String getTruckUserIdcard() {
        return truckUserIdcard;
    }

    public void setTruckUserIdcard(String truckUserIdcard) {
        this.truckUserIdcard = truckUserIdcard;
    }



    public String getOwnerTypeValue() {
        return ownerTypeValue;
    }

    public void setOwnerTypeValue(String ownerTypeValue) {
        this.ownerTypeValue = ownerTypeValue;
    }

    public String getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getTruckCode() {
        return truckCode;
    }

    /**
     * Stores the plate string as given, with no trimming or format check.
     */
    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getRunCard() {
        return runCard;
    }

    public void setRunCard(String runCard) {
        this.runCard = runCard;
    }

    public String getTruckId() {
        return truckId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public String getOwnerDeptName() {
        return ownerDeptName;
    }

    public void setOwnerDeptName(String ownerDeptName) {
        this.ownerDeptName = ownerDeptName;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getTruckTypeId() {
        return truckTypeId;
    }

    public void setTruckTypeId(String truckTypeId) {
        this.truckTypeId = truckTypeId;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }

    public String getNextAuditDate() {
        return nextAuditDate;
    }

    public void setNextAuditDate(String nextAuditDate) {
        this.nextAuditDate = nextAuditDate;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getTruckUser() {
        return truckUser;
    }

    public void setTruckUser(String truckUser) {
        this.truckUser = truckUser;
    }

    public double getLoadCbm() {
        return loadCbm;
    }

    public void setLoadCbm(double loadCbm) {
        this.loadCbm = loadCbm;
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

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getMonthAuditDate() {
        return monthAuditDate;
    }

    public void setMonthAuditDate(String monthAuditDate) {
        this.monthAuditDate = monthAuditDate;
    }

    public String getTruckKind() {
        return truckKind;
    }

    public void setTruckKind(String truckKind) {
        this.truckKind = truckKind;
    }

    public String getTruckKindValue() {
        return truckKindValue;
    }

    public void setTruckKindValue(String truckKindValue) {
        this.truckKindValue = truckKindValue;
    }

}

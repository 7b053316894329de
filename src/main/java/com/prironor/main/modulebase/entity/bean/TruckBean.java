/*
 * Truck record of nineteen private fields, seventeen strings plus two double load figures. Only
 * the plate, the truck type id and name, and the three driver fields have setters, so a caller can
 * change a truck's plate, type or assigned driver while tenant, ownership and load values keep
 * what they were created with. toString hands back the plate.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 车辆。truck/selectTruckAll 的行，缓存在 TA_TRUCK。
 */
public class TruckBean {

    private String truckId;
    private String tenantId;
    private String companyId;
    private String brandId;
    private String lcId;
    private String truckCode;
    private String truckTypeId;
    private String truckTypeName;
    private String truckBoxType;
    private String truckUser;
    private String ownerType;
    private String ownerDeptId;
    private String ownerDeptName;
    /**
     * The driver id, name and mobile are separate copies set one by one; updating only one of them
     * leaves the other two describing the previous driver.
     */
    private String driverId;
    private String driverName;
    private String driverMobile;
    private String truckKind;
    /**
     * Primitive doubles, so a load never provided reads 0.0 and can't be told from a real zero
     * capacity.
     */
    private double loadCbm; // 载重-体积
    private double loadKgs; // 载重-重量

    /**
     * Spinners show a truck by its plate.
     */
    @Override
    public String toString() {
        // Returns null while no plate is set.
        return truckCode;
    }

    public String getTruckId() {
        return truckId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getLcId() {
        return lcId;
    }

    public String getTruckCode() {
        return truckCode;
    }

    /**
     * Accepts any string, null included, with no plate format check.
     */
    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getTruckTypeId() {
        return truckTypeId;
    }

    public void setTruckTypeId(String truckTypeId) {
        // Like the driver fields, the type id and name are set separately, so changing one does
        // not update the other.
        this.truckTypeId = truckTypeId;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }

    public String getTruckBoxType() {
        return truckBoxType;
    }

    public String getTruckUser() {
        return truckUser;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getOwnerDeptId() {
        return ownerDeptId;
    }

    public String getOwnerDeptName() {
        return ownerDeptName;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getTruckKind() {
        return truckKind;
    }

    public double getLoadCbm() {
        return loadCbm;
    }

    public double getLoadKgs() {
        return loadKgs;
    }
}

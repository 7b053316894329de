/*
 * Mutable driver record whose id, name and mobile each sit behind a plain getter and setter with
 * no checks, so any value, null included, is stored exactly as given.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 驾驶员。driver/selectDriversByConditions 的行，缓存在 TA_DRIVER。
 */
public class DriverBean {

    private String driverId;
    private String driverName;
    private String driverMobile;

    /**
     * Spinners show a driver by name.
     */
    @Override
    public String toString() {
        // Returns null while no name has been set, and the text changes whenever setDriverName is
        // called.
        return driverName;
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
}

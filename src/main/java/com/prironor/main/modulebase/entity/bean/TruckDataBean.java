package com.prironor.main.modulebase.entity.bean;

/**
 * Truck suggestion row of the transport screens.
 */
public class TruckDataBean {

    private String truckCode; // 车牌号
    private String driverName;
    private String driverMobile;

    /**
     * The suggestion list fills the plate field with this text.
     */
    @Override
    public String toString() {
        return truckCode;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }
}

/*
 * Collects the chosen deliverer, driver and truck for cerateDeliveryerTask. There,
 * ConvertMapUtils.objectToMap turns it into the form map that is sent. Any field the screen never
 * sets stays null.
 */
package com.prironor.main.moduledispatch.entity.param;

/**
 * 新增派送任务参数: the deliverer, driver and truck of a new delivery task.
 */
public class CreateDeliveryerTaskParam {

    private String deliveryerId;
    private String deliveryerName;
    private String deliveryerMobile;
    private String driverId;
    private String driverName;
    private String driverMobile;
    private String truckCode;
    private String truckType;

    /**
     * This is the only getter. The other fields are written here and can be read back only by
     * reflection, as the map conversion does.
     */
    public String getDeliveryerId() {
        return deliveryerId;
    }

    public void setDeliveryerId(String deliveryerId) {
        this.deliveryerId = deliveryerId;
    }

    public void setDeliveryerName(String deliveryerName) {
        this.deliveryerName = deliveryerName;
    }

    public void setDeliveryerMobile(String deliveryerMobile) {
        this.deliveryerMobile = deliveryerMobile;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public void setTruckType(String truckType) {
        this.truckType = truckType;
    }
}

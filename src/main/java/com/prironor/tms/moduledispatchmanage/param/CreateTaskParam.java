/*
 * Plain data holder for the fields of a new dispatch task: a dispatch number, truck code, truck
 * type name and id, driver id, name and mobile, and the order numbers. It has no logic or
 * validation, so any field never set stays null. Each of the eight fields is a String with a
 * matching getter and setter, which lets map-conversion or serialization code read it as a simple
 * bean.
 */
package com.prironor.tms.moduledispatchmanage.param;

public class CreateTaskParam {

    /**调度单号**/
    private String dispatchNo;

    /**车牌**/
    private String truckCode;

    /**车型名称**/
    private String truckTypeName;

    /**车型ID**/
    private String truckTypeId;

    /**司机ID**/
    private String driverId;

    /**司机姓名**/
    private String driverName;

    /**司机电话**/
    private String driverMobile;

    /**订单集合**/
    private String orderNos;

    public String getDispatchNo() {
        return dispatchNo;
    }

    public void setDispatchNo(String dispatchNo) {
        this.dispatchNo = dispatchNo;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }

    public String getTruckTypeId() {
        return truckTypeId;
    }

    public void setTruckTypeId(String truckTypeId) {
        this.truckTypeId = truckTypeId;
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

    /**
     * Order numbers are held as one String, not a list, so callers must join several numbers into
     * it themselves; nothing here splits, trims or checks the value.
     */
    public String getOrderNos() {
        return orderNos;
    }

    public void setOrderNos(String orderNos) {
        this.orderNos = orderNos;
    }
}

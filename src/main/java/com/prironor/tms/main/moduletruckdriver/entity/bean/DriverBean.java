/*
 * Holds one driver's name, mobile number, ID card number and enabled flag.
 */
package com.prironor.tms.main.moduletruckdriver.entity.bean;

/**
 * 司机信息
 */
public class DriverBean {

    private String driverName;
    private String driverMobile;
    // 身份证号
    private String idCard;
    // 启用: 1 启用
    private String active;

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

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * The flag is a String. Per its field comment "1" means enabled, so compare it as text, not as
     * a number.
     */
    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }
}

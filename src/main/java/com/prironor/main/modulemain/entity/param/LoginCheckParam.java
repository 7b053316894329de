/*
 * Collects a request to approve a login from a device: the account, the device's type, name and
 * code, the applicant's name, phone and reason, the request time, the terminal, and the place
 * (longitude, latitude, city). Most fields can only be set. The login code and the three applicant
 * fields can also be read back.
 */
package com.prironor.main.modulemain.entity.param;

/**
 * 设备登录审核申请。
 */
public class LoginCheckParam {

    private String loginCode;
    private String username;
    private String machineType;
    private String machineName;
    private String machineCode;
    private String applyPic; // 申请人
    private String applyMobile;
    private String applyResason;
    /**
     * The request time is free text; this class enforces no format.
     */
    private String applyTime;
    private String terminal;
    /**
     * Here the coordinates are doubles, unlike the text coordinates of DeptAddressBook. An unset
     * coordinate stays 0.0 rather than null.
     */
    private double xLong;
    private double yLati;
    private String city;

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public String getApplyPic() {
        return applyPic;
    }

    public void setApplyPic(String applyPic) {
        this.applyPic = applyPic;
    }

    public String getApplyMobile() {
        return applyMobile;
    }

    public void setApplyMobile(String applyMobile) {
        this.applyMobile = applyMobile;
    }

    public String getApplyResason() {
        return applyResason;
    }

    public void setApplyResason(String applyResason) {
        this.applyResason = applyResason;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setXLong(double xLong) {
        this.xLong = xLong;
    }

    public void setYLati(double yLati) {
        this.yLati = yLati;
    }

    public void setCity(String city) {
        this.city = city;
    }
}

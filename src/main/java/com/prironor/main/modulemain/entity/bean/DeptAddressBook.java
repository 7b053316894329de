/*
 * Carries a department's contact book: a contact, phones, a message address, a street address,
 * region codes and coordinates. Most fields have a getter and setter pair, so a form can load them
 * and write them back. deptId has no accessor in this class, and the two coordinates have only
 * setters.
 */
package com.prironor.main.modulemain.entity.bean;

/**
 * 部门通讯簿。
 */
public class DeptAddressBook {

    private String deptId; // 所属部门，随保存一起发回
    private String deptPic;
    private String deptMobile;
    private String deptTel;
    private String messageMobile;
    private String messageAddr;
    private String deptAddr;
    private String province; // 区域编码
    private String city;
    private String district;
    /**
     * Longitude and latitude are kept as text, not numbers. setXLong and setYLati are the only
     * ways to change them, and nothing here reads them back.
     */
    private String xLong;
    private String yLati;

    public String getDeptPic() {
        return deptPic;
    }

    public void setDeptPic(String deptPic) {
        this.deptPic = deptPic;
    }

    public String getDeptMobile() {
        return deptMobile;
    }

    public void setDeptMobile(String deptMobile) {
        this.deptMobile = deptMobile;
    }

    public String getDeptTel() {
        return deptTel;
    }

    public void setDeptTel(String deptTel) {
        this.deptTel = deptTel;
    }

    public String getMessageMobile() {
        return messageMobile;
    }

    public void setMessageMobile(String messageMobile) {
        this.messageMobile = messageMobile;
    }

    public String getMessageAddr() {
        return messageAddr;
    }

    public void setMessageAddr(String messageAddr) {
        this.messageAddr = messageAddr;
    }

    public String getDeptAddr() {
        return deptAddr;
    }

    public void setDeptAddr(String deptAddr) {
        this.deptAddr = deptAddr;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setXLong(String xLong) {
        this.xLong = xLong;
    }

    public void setYLati(String yLati) {
        this.yLati = yLati;
    }
}

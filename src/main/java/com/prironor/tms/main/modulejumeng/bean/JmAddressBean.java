/*
 * Holds a shipper or consignee address with setters only. Code fills it and nothing in this class
 * reads the values back. Each field stays null until its setter runs.
 */
package com.prironor.tms.main.modulejumeng.bean;

/**
 * A shipper or consignee address as the jumeng order requests send it (JSON text).
 */
public class JmAddressBean {

    private String contact;
    private String contactPhone;
    /**
     * Each level (province, city, district and street) is a name with a matching code field;
     * setting one does not set the other.
     */
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String district;
    private String districtCode;
    private String street;
    private String streetCode;
    /**
     * Separate field, not built from the four levels above.
     */
    private String address;

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

/*
 * Holds a shipper address with getters only, using the same eleven field names as JmAddressBean,
 * which has setters only. Nothing here assigns the fields, so each getter returns null until they
 * are filled from outside these methods.
 */
package com.prironor.tms.main.modulejumeng.bean.order;

/**
 * Shipper address of a placed jumeng order.
 */
public class FromAddressBean {

    private String contact;
    private String contactPhone;
    /**
     * Each level has a name field and a matching code field, read independently.
     */
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String district;
    private String districtCode;
    private String street;
    private String streetCode;
    private String address;

    public String getContact() {
        return contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public String getAddress() {
        return address;
    }
}

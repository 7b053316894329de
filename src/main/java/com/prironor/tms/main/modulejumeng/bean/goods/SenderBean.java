/*
 * Holds a shipper with getters only, mirroring ReceiverBean with a "from" prefix. Nothing in this
 * class assigns the fields, so each getter returns null until they are filled from outside these
 * methods.
 */
package com.prironor.tms.main.modulejumeng.bean.goods;

/**
 * Shipper of an incoming goods order.
 */
public class SenderBean {

    private String fromContact;
    private String fromContactPhone;
    /**
     * Each place level comes as a name and a code in separate fields (province, city, district and
     * street), with fromAddress kept apart from them.
     */
    private String fromProvinceName;
    private String fromProvinceCode;
    private String fromCityName;
    private String fromCityCode;
    private String fromDistrictName;
    private String fromDistrictCode;
    private String fromStreetName;
    private String fromStreetCode;
    private String fromAddress;

    public String getFromContact() {
        return fromContact;
    }

    public String getFromContactPhone() {
        return fromContactPhone;
    }

    public String getFromProvinceName() {
        return fromProvinceName;
    }

    public String getFromProvinceCode() {
        return fromProvinceCode;
    }

    public String getFromCityName() {
        return fromCityName;
    }

    public String getFromCityCode() {
        return fromCityCode;
    }

    public String getFromDistrictName() {
        return fromDistrictName;
    }

    public String getFromDistrictCode() {
        return fromDistrictCode;
    }

    public String getFromStreetName() {
        return fromStreetName;
    }

    public String getFromStreetCode() {
        return fromStreetCode;
    }

    public String getFromAddress() {
        return fromAddress;
    }
}

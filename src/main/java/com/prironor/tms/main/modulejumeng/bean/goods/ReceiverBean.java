/*
 * Holds a consignee with getters only. No constructor or setter assigns the fields, so each getter
 * returns null until the fields are filled by something other than this class's own methods.
 */
package com.prironor.tms.main.modulejumeng.bean.goods;

/**
 * Consignee of an incoming goods order.
 */
public class ReceiverBean {

    private String toContact;
    private String toContactPhone;
    /**
     * Each place level comes as a name and a code in separate fields (province, city, district and
     * street), with toAddress kept apart from them.
     */
    private String toProvinceName;
    private String toProvinceCode;
    private String toCityName;
    private String toCityCode;
    private String toDistrictName;
    private String toDistrictCode;
    private String toStreetName;
    private String toStreetCode;
    private String toAddress;

    public String getToContact() {
        return toContact;
    }

    public String getToContactPhone() {
        return toContactPhone;
    }

    public String getToProvinceName() {
        return toProvinceName;
    }

    public String getToProvinceCode() {
        return toProvinceCode;
    }

    public String getToCityName() {
        return toCityName;
    }

    public String getToCityCode() {
        return toCityCode;
    }

    public String getToDistrictName() {
        return toDistrictName;
    }

    public String getToDistrictCode() {
        return toDistrictCode;
    }

    public String getToStreetName() {
        return toStreetName;
    }

    public String getToStreetCode() {
        return toStreetCode;
    }

    public String getToAddress() {
        return toAddress;
    }
}

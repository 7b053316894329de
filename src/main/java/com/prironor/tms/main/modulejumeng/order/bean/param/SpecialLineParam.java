/*
 * Write-only origin and destination for a special line lookup. The origin carries a code and a
 * name per level plus a detail address; the destination carries codes only.
 */
package com.prironor.tms.main.modulejumeng.order.bean.param;

/**
 * Addresses the special lines are looked up for.
 */
public class SpecialLineParam {

    /**
     * Origin levels come in code and name pairs that are set separately, and nothing keeps a code
     * and its name in step.
     */
    private String fromProvince;
    private String fromProvinceName;
    private String fromCity;
    private String fromCityName;
    private String fromArea;
    private String fromAreaName;
    private String fromStreet;
    private String fromStreetName;
    /**
     * fromAddress is the free-text origin detail, and the destination has no counterpart to it.
     */
    private String fromAddress;
    /**
     * The destination goes down to street level by codes only, with no names and no detail
     * address.
     */
    private String toProvince;
    private String toCity;
    private String toArea;
    private String toStreet;

    public void setFromProvince(String fromProvince) {
        this.fromProvince = fromProvince;
    }

    public void setFromProvinceName(String fromProvinceName) {
        this.fromProvinceName = fromProvinceName;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public void setFromCityName(String fromCityName) {
        this.fromCityName = fromCityName;
    }

    public void setFromArea(String fromArea) {
        this.fromArea = fromArea;
    }

    public void setFromAreaName(String fromAreaName) {
        this.fromAreaName = fromAreaName;
    }

    public void setFromStreet(String fromStreet) {
        this.fromStreet = fromStreet;
    }

    public void setFromStreetName(String fromStreetName) {
        this.fromStreetName = fromStreetName;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setToProvince(String toProvince) {
        this.toProvince = toProvince;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public void setToArea(String toArea) {
        this.toArea = toArea;
    }

    public void setToStreet(String toStreet) {
        this.toStreet = toStreet;
    }
}

/*
 * Mutable holder for one picked result: a position with coordinates, city, district and address,
 * plus a department and a group with their ids and names, a flag and a duration value. Callers
 * fill it and read it back through the accessors.
 */
package com.prironor.main.libbaidumap.entity.model;

/**
 * 选点结果：所选位置（坐标、城市、区县、地址）与所选网点
 */
public class LocationDeptModel {

    private String address;
    /**
     * Latitude and longitude are primitive doubles, so a position that was never set reads as 0.0,
     * not null.
     */
    private double latitude;
    private double longitude;
    /**
     * City and district have setters but no getters here, so they can be written but not read back
     * through this class.
     */
    private String city;
    private String district;
    private String deptId;
    private String deptName;
    /**
     * Primitive flag: it reads false until setPtInPoly(true) is called.
     */
    private boolean ptInPoly;
    private String groupId;
    private String groupName;
    /**
     * Kept as text; nothing here parses or checks it.
     */
    private String durationValue;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public boolean isPtInPoly() {
        return ptInPoly;
    }

    public void setPtInPoly(boolean ptInPoly) {
        this.ptInPoly = ptInPoly;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDurationValue() {
        return durationValue;
    }

    public void setDurationValue(String durationValue) {
        this.durationValue = durationValue;
    }
}

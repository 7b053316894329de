// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves. Written
// from this project's callers. This device has no location source: a started client reports
// no fix, so listeners are never called with a location.
package com.baidu.location;

/** One location result. */
public class BDLocation {

    private int locType;
    private double latitude;
    private double longitude;
    private float radius;
    private String city;
    private String district;
    private String street;
    private String locationDescribe;
    private Address address;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public Address getAddress() {
        return address;
    }
}

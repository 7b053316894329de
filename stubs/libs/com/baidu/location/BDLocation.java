// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves. Written
// from this project's callers. The device's position is a setting: the system property
// "standin.location" = "latitude,longitude[,city,district,street,address]". Without it there is
// no fix, so listeners are never called with a location.
package com.baidu.location;

/** One location result. */
public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private int locType;
    private double latitude;
    private double longitude;
    private float radius;
    private String city;
    private String district;
    private String street;
    private String locationDescribe;
    private Address address;

    /** A GPS fix (locType 61) with the given position and address parts. */
    BDLocation(double latitude, double longitude, String city, String district, String street, String address) {
        this.locType = TypeGpsLocation;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.district = district;
        this.street = street;
        this.address = address == null ? null : new Address(address);
    }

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

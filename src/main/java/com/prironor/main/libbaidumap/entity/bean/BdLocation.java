/*
 * Plain holder for a location fix: latitude, longitude, city and address, read and written through
 * getters and setters.
 */
package com.prironor.main.libbaidumap.entity.bean;

/**
 * A location fix as the app keeps it: coordinates, city and address.
 */
public class BdLocation {

    /**
     * Both coordinates stay 0.0 until set, so an unset fix reads as 0,0; city and address stay
     * null.
     */
    private double latitude;
    private double longitude;
    private String city;
    private String address;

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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

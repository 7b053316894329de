// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves. Written
// from this project's callers. The device's position is a setting: the system property
// "standin.location" = "latitude,longitude[,city,district,street,address]". Without it there is
// no fix, so listeners are never called with a location.
package com.baidu.location;

/** Street address of a fix. */
public class Address {

    public final String address;

    public Address(String address) {
        this.address = address;
    }
}

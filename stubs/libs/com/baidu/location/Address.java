// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves. Written
// from this project's callers. This device has no location source: a started client reports
// no fix, so listeners are never called with a location.
package com.baidu.location;

/** Street address of a fix. */
public class Address {

    public final String address;

    public Address(String address) {
        this.address = address;
    }
}

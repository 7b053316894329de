// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves. Written
// from this project's callers. This device has no location source: a started client reports
// no fix, so listeners are never called with a location.
package com.baidu.location;

/** Receives location results from a {@link LocationClient}. */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    default void onConnectHotSpotMessage(String message, int code) {
    }
}

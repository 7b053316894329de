// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves. Written
// from this project's callers. This device has no location source: a started client reports
// no fix, so listeners are never called with a location.
package com.baidu.location;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Location client: keeps its listeners and options and whether it is started. Starting it looks
 * for a fix; this device has none, so nothing is delivered.
 */
public class LocationClient {

    private static final String TAG = "LocationClient";

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void registerNotifyLocationListener(BDLocationListener listener) {
        registerLocationListener(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        Log.i(TAG, "started (" + option.getLocationMode() + "), no location source on this device: no fix");
    }

    public void restart() {
        stop();
        start();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}

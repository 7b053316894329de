// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves. Written
// from this project's callers. The device's position is a setting: the system property
// "standin.location" = "latitude,longitude[,city,district,street,address]". Without it there is
// no fix, so listeners are never called with a location.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Location client: keeps its listeners and options and whether it is started. Starting it reads
 * the device's position (the "standin.location" setting) and delivers it to the listeners on the
 * main thread, once, or every scan span while started when the span is 1000 ms or more. With no
 * position set there is no fix, so nothing is delivered.
 */
public class LocationClient {

    private static final String TAG = "LocationClient";

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable locate = this::locate;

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
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    private void locate() {
        if (!started) {
            return;
        }
        BDLocation fix = devicePosition();
        if (fix == null) {
            Log.i(TAG, "started (" + option.getLocationMode() + "), no position set on this device: no fix");
            return;
        }
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(fix);
        }
        if (started && option.getScanSpan() >= 1000) {
            handler.postDelayed(locate, option.getScanSpan());
        }
    }

    /** The position the "standin.location" setting gives, or null when it is not set. */
    private static BDLocation devicePosition() {
        String setting = System.getProperty("standin.location", "");
        if (setting.trim().isEmpty()) {
            return null;
        }
        String[] parts = setting.split(",", -1);
        return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                part(parts, 2), part(parts, 3), part(parts, 4), part(parts, 5));
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index].trim() : null;
    }

    public void restart() {
        stop();
        start();
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public boolean isStarted() {
        return started;
    }
}

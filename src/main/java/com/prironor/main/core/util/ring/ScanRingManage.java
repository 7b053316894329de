package com.prironor.main.core.util.ring;

/**
 * Stand-in for the Bluetooth scan ring (a device): there is no ring to link to here, so linking
 * and the read loop do nothing and no result ever reaches the listener.
 */
public class ScanRingManage {

    public interface ResultListener {
        void onResult(String result);
    }

    private static ResultListener sResultListener;

    public static void startLink() {
    }

    public static void stopLink() {
    }

    public static void startLooper() {
    }

    public static void stopLooper() {
    }

    public static void setResultListener(ResultListener listener) {
        sResultListener = listener;
    }
}

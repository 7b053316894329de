package com.prironor.main.core.util.scan;

import android.content.Context;
import android.view.KeyEvent;

/**
 * Stand-in for a handheld terminal's built-in scanner (a device whose vendor SDK is not here):
 * it opens nothing and never reports a result. The model classes below extend it.
 */
public class DeviceScanStandIn implements IScan {

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void onStart(Context context) {
    }

    @Override
    public void onResume(Context context) {
    }

    @Override
    public void onPause(Context context) {
    }

    @Override
    public void onStop(Context context) {
    }

    @Override
    public void onDestroy(Context context) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void startScanLine(Context context) {
    }

    @Override
    public void endScanLine(Context context) {
    }

    @Override
    public void startScan(Context context) {
    }

    @Override
    public void endScan(Context context) {
    }

    @Override
    public String getScanResult() {
        return "";
    }
}

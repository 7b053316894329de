/*
 * Wraps one IScan and forwards the scan, result, key and destroy calls to it unchanged; of the
 * lifecycle calls, only onDestroy passes through.
 */
package com.prironor.main.core.util.scan;

import android.content.Context;
import android.view.KeyEvent;

/**
 * Hands ScanManager's calls on to the chosen scanner.
 */
public class ScanInit {

    private final IScan mScan;

    /**
     * The scanner must be non-null, or every method here throws a NullPointerException.
     */
    public ScanInit(IScan scan) {
        this.mScan = scan;
    }

    public void startScan(Context context) {
        mScan.startScan(context);
    }

    public void endScan(Context context) {
        mScan.endScan(context);
    }

    public void startScanLine(Context context) {
        mScan.startScanLine(context);
    }

    public void endScanLine(Context context) {
        mScan.endScanLine(context);
    }

    public String getScanResult() {
        return mScan.getScanResult();
    }

    public void onDestroy(Context context) {
        mScan.onDestroy(context);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mScan.onKeyDown(keyCode, event);
    }
}

/*
 * Adapts a ring-based scanner to the IScan contract. startScan starts the ScanRingManage loop and
 * installs a listener that stores each result and then broadcasts the scan-finish action, after
 * which a caller reads the value through getScanResult. endScan stops the loop, and the lifecycle
 * and scan-line hooks do nothing.
 */
package com.prironor.main.core.util.scan;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.ring.ScanRingManage;

/**
 * 蓝牙扫描
 */

public class SRingScan implements IScan{

    /**
     * Holds the latest value from the ring listener and stays null until the first result arrives.
     */
    private String scanResult;

    private void sendScanFinishBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction(ScanManager.BROADST_SCAN_FINISH);
        context.sendBroadcast(intent);
    }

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
        // Returning false leaves every key event unconsumed.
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
        ScanRingManage.startLooper();
        ScanRingManage.setResultListener((t)->{
            // The value is stored before the broadcast so that a receiver of the finish action
            // reads the new value.
            scanResult=t;
            sendScanFinishBroadcast(context);
            LogUtils.e("TAG", "sendScanFinishBroadcast");
        });
    }

    @Override
    public void endScan(Context context) {
        ScanRingManage.stopLooper();
    }

    @Override
    public String getScanResult() {
        return scanResult;
    }
}

/*
 * Listens for the scanner result broadcast between startScan and endScan and copies the barcode
 * text from the intent into scanResult. It then re-announces the read as the scan-finish action,
 * so the caller can read it through getScanResult. The lifecycle, key and scan-line hooks do
 * nothing.
 */
package com.prironor.main.core.util.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.KeyEvent;

/**
 * Descriptor： Ntl工具类<br>
 */

public class XdlMT66Scan implements IScan {

    /**
     * Starts empty rather than null; after a broadcast it holds whatever the extras gave, which
     * may be null.
     */
    private String scanResult = "";

    private final String action = "nlscan.action.SCANNER_RESULT";
    //  NlsBarcode 广播返回参数
    //1.条码数据:
    //类型：String;
    //Key值：“SCAN_BARCODE1“;
    //2.条码类型:
    //(1)0x53:one dimission;
    //(2)0x54:two dimission;
    //类型：byte;
    //Key值：“SCAN_BARCODE_TYPE";
    //3.条码长度:
    //类型：int;
    //Key值：“SCAN_BARCODE_LEN";
    //4.条码ID:
    //类型：String;
    //Key值：“SCAN_BARCODE2";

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

    private void sendScanFinishBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction(ScanManager.BROADST_SCAN_FINISH);
        context.sendBroadcast(intent);
    }

    @Override
    public void startScan(Context context) {
        IntentFilter filter = new IntentFilter(this.action);
        // Each startScan must be matched by one endScan with the same context, since the receiver
        // is registered on that context.
        context.registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public void endScan(Context context) {
        // Android throws IllegalArgumentException when the receiver is not currently registered on
        // this context, so calling this without a prior startScan fails.
        context.unregisterReceiver(this.mBroadcastReceiver);
    }

    @Override
    public String getScanResult() {
        return scanResult;
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            scanResult = intent.getStringExtra("SCAN_BARCODE1");
            // Falls back to the second extra when the first is missing or empty; if both are
            // absent, the result is null.
            if(TextUtils.isEmpty(scanResult)){
                scanResult = intent.getStringExtra("SCAN_BARCODE2");
            }
            // The broadcast is sent after the field is updated, so a listener for the finish
            // action reads this barcode.
            sendScanFinishBroadcast(context);
        }
    };
}

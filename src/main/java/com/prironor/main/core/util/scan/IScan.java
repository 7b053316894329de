/*
 * Contract for a scanner model: lifecycle calls passed on from the hosting screen, key presses,
 * starting and ending a scan, and reading the last result back as a string.
 */
package com.prironor.main.core.util.scan;

import android.content.Context;
import android.view.KeyEvent;

/**
 * 扫描接口: one implementation per scanner model.
 */
public interface IScan {

    void onCreate(Context context);

    void onStart(Context context);

    void onResume(Context context);

    void onPause(Context context);

    void onStop(Context context);

    void onDestroy(Context context);

    boolean onKeyDown(int keyCode, KeyEvent event);

    void startScanLine(Context context);

    void endScanLine(Context context);

    void startScan(Context context);

    void endScan(Context context);

    String getScanResult();
}

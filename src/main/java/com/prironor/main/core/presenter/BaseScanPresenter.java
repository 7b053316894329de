package com.prironor.main.core.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.view.KeyEvent;

import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.core.util.scan.ScanManager;

/**
 * Presenter of a screen that reads the hardware scanner: startScan opens the scanner and listens
 * for its finish broadcast, endScan closes both.
 */
public class BaseScanPresenter<T extends IBaseView> extends BasePresenter<T> {

    private Context mContext;
    private ScanManager mScanManager;
    private BroadcastReceiver mScanReceiver;
    private boolean mRegistered;

    public BaseScanPresenter(Context context, ScanManager scanManager, BroadcastReceiver scanReceiver) {
        this.mContext = context;
        this.mScanManager = scanManager;
        this.mScanReceiver = scanReceiver;
    }

    public void startScan() {
        if (mScanManager != null) {
            mScanManager.startScan(mContext);
        }
        if (mScanReceiver != null && !mRegistered) {
            mContext.registerReceiver(mScanReceiver, new IntentFilter(ScanManager.BROADST_SCAN_FINISH));
            mRegistered = true;
        }
    }

    public void endScan() {
        if (mScanManager != null) {
            mScanManager.endScan(mContext);
        }
        if (mScanReceiver != null && mRegistered) {
            mContext.unregisterReceiver(mScanReceiver);
            mRegistered = false;
        }
    }

    public void onDestroy() {
        if (mScanManager != null) {
            mScanManager.onDestroy(mContext);
        }
    }

    /** Hands a key press to the scanner (a scan key starts a scan); true when it handled it. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mScanManager != null && mScanManager.onKeyDown(keyCode, event);
    }
}

/*
 * Reads and writes the ScanRing settings in a private SharedPreferences file, one key per field.
 */
package com.prironor.main.core.util.ring;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 扫描指环设置的存储
 */
public class SharedPreferencesScanRing {

    private static final String NAME = "scan_ring";
    /**
     * Built eagerly; it keeps no state of its own, so every caller shares the same instance.
     */
    private static final SharedPreferencesScanRing INSTANCE = new SharedPreferencesScanRing();

    public static SharedPreferencesScanRing getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a new ScanRing each call; with nothing saved it is off with a blank address.
     */
    public ScanRing getScanRing(Context context) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        ScanRing scanRing = new ScanRing();
        scanRing.setOpen(sp.getBoolean("open", false));
        scanRing.setBlueAddress(sp.getString("blueAddress", ""));
        return scanRing;
    }

    public void saveScanRing(ScanRing scanRing, Context context) {
        // The keys must match those read in getScanRing; apply writes in the background.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("open", scanRing.isOpen())
                .putString("blueAddress", scanRing.getBlueAddress())
                .apply();
    }
}

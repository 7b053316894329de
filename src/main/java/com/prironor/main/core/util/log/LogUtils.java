/*
 * Writes to Android's log under the tag TMS, or under a tag the caller gives. String.valueOf turns
 * a null message into the text null.
 */
package com.prironor.main.core.util.log;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

    private static final String TAG = "TMS";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

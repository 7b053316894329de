/*
 * Shows short toasts through the application held by X, so X.init must run before the first call.
 */
package com.prironor.main.core.util.log;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.prironor.main.core.util.X;

/**
 * Toast工具: shows on the main thread, whichever thread asks.
 */
public class ToastUtil {

    public static void showToast(String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(X.app(), msg, Toast.LENGTH_SHORT).show();
        } else {
            // Other threads post the toast to the main looper, because a toast needs a looper
            // thread to show.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(X.app(), msg, Toast.LENGTH_SHORT).show());
        }
    }
}

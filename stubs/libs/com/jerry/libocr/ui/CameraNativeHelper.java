// Stand-in for the OCR camera library com.jerry.libocr, which no registry serves: its native
// quality-control model. There is none here; init reports that it could not load.
package com.jerry.libocr.ui;

import android.content.Context;

public class CameraNativeHelper {

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        callback.onError(10, new UnsupportedOperationException("no native OCR model"));
    }

    public static void release() {
    }
}

package com.prironor.main.core.util;

import android.graphics.Bitmap;

/**
 * 签名图片: the signing screen leaves its last signature here for the screen that asked for it
 * (a bitmap is too large for an intent). The class name also keys the uploaded signature URL in
 * the result of the signing screen.
 */
public class SignatureBitmapUtil {

    private static Bitmap sSignatureBitmap;

    public static Bitmap getSignatureBitmap() {
        return sSignatureBitmap;
    }

    public static void setSignatureBitmap(Bitmap bitmap) {
        sSignatureBitmap = bitmap;
    }
}

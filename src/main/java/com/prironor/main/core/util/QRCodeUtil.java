/*
 * Builds QR bitmaps on top of EncodingHandler. The promotion card is a 500-pixel QR code on a
 * white canvas, with an 80-pixel strip below it for the name.
 */
package com.prironor.main.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * 二维码
 */
public class QRCodeUtil {

    public static Bitmap generateQRCode(String content, int width, int height) {
        return EncodingHandler.getBitmap(content, width, height);
    }

    /**
     * 推广二维码: the link's QR code with the employee's name under it.
     */
    public static Bitmap getPopularizeQr(String url, String name, Context context) {
        int size = 500;
        int textHeight = 80;
        Bitmap qr = generateQRCode(url, size, size);
        Bitmap result = Bitmap.createBitmap(size, size + textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        if (qr != null) {
            canvas.drawBitmap(qr, 0, 0, null);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(36);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text is centred at x 250, with its baseline at 500 + 40 + 12 = 552, a little below
        // the strip's middle, so the 36-pixel text sits roughly centred in the strip.
        canvas.drawText(name == null ? "" : name, size / 2f, size + textHeight / 2f + 12, paint);
        return result;
    }
}

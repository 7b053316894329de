/*
 * Turns text into a QR code bitmap with zxing. createQRCode is the square case of getBitmap, which
 * encodes the text as UTF-8 with a one-module quiet zone and copies the bit matrix into an ARGB
 * bitmap. Empty or null text gives null.
 */
package com.prironor.main.core.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/**
 * 二维码生成 (zxing)
 */
public class EncodingHandler {

    public static Bitmap createQRCode(String content, int size) {
        return getBitmap(content, size, size);
    }

    /**
     * A black-on-white QR code of the given size, or null when the content cannot be encoded.
     */
    public static Bitmap getBitmap(String content, int width, int height) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row, so pixel (x, y) sits at y * width + x, the layout that
            // setPixels reads with stride width.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // When encoding fails, for example on text too long for a QR code, the result is null,
            // just as for empty input.
            return null;
        }
    }
}

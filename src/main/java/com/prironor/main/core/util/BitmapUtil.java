/*
 * Bitmap helpers: scaling to an exact size, and saving as a PNG with a toast reporting the
 * outcome.
 */
package com.prironor.main.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;

import com.prironor.main.core.util.log.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class BitmapUtil {

    /**
     * 按指定宽高缩放图片
     */
    public static Bitmap zoomImage(Bitmap src, double w, double h) {
        Matrix matrix = new Matrix();
        // Separate factors stretch to exactly w by h, ignoring aspect ratio; e.g. 200x100 to
        // 100x100 gives scales 0.5 and 1.
        matrix.postScale((float) w / src.getWidth(), (float) h / src.getHeight());
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * 保存图片 as a PNG in the app's pictures folder.
     */
    public static void saveImage(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Falls back to internal storage when external storage is unavailable; the millisecond
        // name gives each save its own file unless two happen in the same millisecond.
        File file = new File(dir == null ? context.getFilesDir() : dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            ToastUtil.showToast("图片已保存至" + file.getAbsolutePath());
        } catch (IOException e) {
            ToastUtil.showToast("图片保存失败");
        }
    }
}

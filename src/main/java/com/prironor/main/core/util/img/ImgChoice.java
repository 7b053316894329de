package com.prironor.main.core.util.img;

import android.app.Activity;
import android.content.Intent;

/**
 * 选择图片: asks the device's gallery for up to maxCount images; the picked files' paths come back
 * to the activity's onActivityResult with requestCode (read them with Matisse.obtainPathResult).
 */
public class ImgChoice {

    public static void choosePic(Activity activity, int maxCount, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}

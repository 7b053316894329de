// Stand-in for Matisse's MediaStoreCompat (com.zhihu.matisse), which no registry serves. Written
// from this project's callers: dispatchCaptureIntent makes a new JPEG file in the pictures folder
// and asks a camera app (when one is installed) to save its photo there, as a result for the
// activity or fragment; getCurrentPhotoPath gives that file's path.
package com.zhihu.matisse.internal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MediaStoreCompat {

    private final Activity mActivity;
    private final Fragment mFragment;
    private CaptureStrategy mCaptureStrategy;
    private String mCurrentPhotoPath;

    public MediaStoreCompat(Activity activity) {
        this(activity, null);
    }

    public MediaStoreCompat(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        mCaptureStrategy = strategy;
    }

    public void dispatchCaptureIntent(Context context, int requestCode) {
        File dir = mCaptureStrategy != null && mCaptureStrategy.isPublic
                ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                : new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
        File photo = new File(dir, name);
        try {
            photo.createNewFile();
        } catch (IOException e) {
            return;
        }
        mCurrentPhotoPath = photo.getAbsolutePath();
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, mCaptureStrategy.authority, photo);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (mFragment != null) {
            mFragment.startActivityForResult(capture, requestCode);
        } else {
            mActivity.startActivityForResult(capture, requestCode);
        }
    }

    public String getCurrentPhotoPath() {
        return mCurrentPhotoPath;
    }
}

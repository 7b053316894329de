/*
 * Downloads an APK on a background thread into update.apk in the app's external files folder, then
 * opens the system installer on it from the UI thread. Any failure on the way, including an
 * unsuccessful HTTP response, goes to the callback on the UI thread; the two-argument form shows
 * the failure as a toast.
 */
package com.prironor.main.core.util.apk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.provider.ProviderUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载并安装新版本: downloads the APK to the app's files and opens the installer.
 */
public class UploadApkUtil {

    public static void upLoadAPK(Activity activity, String apkUrl) {
        upLoadAPK(activity, apkUrl, s -> ToastUtil.showToast(s));
    }

    public static void upLoadAPK(Activity activity, String apkUrl, Callback callback) {
        new Thread(() -> {
            // The file name is fixed, so each download overwrites the previous one.
            File apk = new File(activity.getExternalFilesDir(null), "update.apk");
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    // Throwing here sends an HTTP error through the same catch as network
                    // failures, so the callback sees text such as 下载失败(404).
                    throw new IOException("下载失败(" + response.code() + ")");
                }
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
                // This runs only after the file stream above has been closed, so the installer
                // never reads a partly written file.
                activity.runOnUiThread(() -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The installer takes a content Uri from Android 7 on, and only a file Uri before.
                    intent.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? FileProvider.getUriForFile(activity, ProviderUtil.authority(activity), apk) : Uri.fromFile(apk),
                            "application/vnd.android.package-archive");
                    // READ_URI_PERMISSION lets the installer read the content Uri, and NEW_TASK
                    // starts it in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(intent);
                });
            } catch (Exception e) {
                activity.runOnUiThread(() -> callback.onError("新版本下载失败: " + e.getMessage()));
            }
        }).start();
    }
}

package com.prironor.main.core.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备信息
 */
public class MobileUtil {

    /**
     * Whether the X5 web core is ready. It is not part of this build, so the system WebView is
     * used.
     */
    public static boolean initX5() {
        return false;
    }

    public static String getMobileModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    /**
     * 设备标识: the Android id stands for the IMEI, which apps may no longer read.
     */
    @SuppressLint("HardwareIds")
    public static String getIemiNo(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * 本地版本号, or "-1" when it cannot be read.
     */
    public static String getLocalVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "-1" : String.valueOf(info.versionCode);
    }

    public static String getLocalVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}

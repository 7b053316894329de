package com.prironor.main.core.util.provider;

import android.content.Context;

/**
 * 文件共享: the authority of the app's file provider, through which the camera writes photos.
 */
public class ProviderUtil {

    public static String authority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}

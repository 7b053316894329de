package com.prironor.main.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好存储: the app's shared preferences, one instance.
 */
public class PreManager {

    private static PreManager sInstance;
    private final SharedPreferences mPreferences;

    private PreManager(Context context) {
        mPreferences = context.getSharedPreferences("tms_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized PreManager instance() {
        if (sInstance == null) {
            sInstance = new PreManager(X.app());
        }
        return sInstance;
    }

    /**
     * The text stored under key, or "" when nothing is stored.
     */
    public String getString(String key) {
        return mPreferences.getString(key, "");
    }
}

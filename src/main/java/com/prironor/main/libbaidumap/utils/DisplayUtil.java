/*
 * Returns the display metrics from the given context's resources, for screen-size calculations.
 */
package com.prironor.main.libbaidumap.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具
 */
public class DisplayUtil {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}

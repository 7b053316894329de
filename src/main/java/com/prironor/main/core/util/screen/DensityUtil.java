package com.prironor.main.core.util.screen;

import android.content.Context;

/**
 * 屏幕密度换算
 */
public class DensityUtil {

    /**
     * Pixels to dp on the context's screen, rounded to the nearest whole dp.
     */
    public static int px2dpForInt(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

package com.prironor.main.core.util;

import java.lang.reflect.Field;

/**
 * 内存泄露处理: clears the TextLine cache that can keep a destroyed activity's text alive.
 */
public class ActivityLeakSolution {

    public static void fixTextLineCacheLeak() {
        try {
            Field cacheField = Class.forName("android.text.TextLine").getDeclaredField("sCached");
            cacheField.setAccessible(true);
            Object cached = cacheField.get(null);
            if (cached instanceof Object[]) {
                Object[] array = (Object[]) cached;
                synchronized (cached) {
                    for (int i = 0; i < array.length; i++) {
                        array[i] = null;
                    }
                }
            }
        } catch (Exception ignored) {
            // not present on this platform version
        }
    }
}

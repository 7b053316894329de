/*
 * Clears up to three view fields inside InputMethodManager by reflection, only when the view held
 * belongs to the given context, so views of other live screens stay referenced.
 */
package com.prironor.main.core.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * 内存泄露处理: drops the input method manager's references to a destroyed activity's views.
 */
public class CleanLeakUtil {

    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Each field is tried separately, so one missing on a platform version doesn't stop the
        // others.
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = imm.getClass().getDeclaredField(name);
                field.setAccessible(true);
                Object view = field.get(imm);
                if (view instanceof View && ((View) view).getContext() == destContext) {
                    field.set(imm, null);
                }
            } catch (Exception ignored) {
                // field not present on this platform version
            }
        }
    }
}

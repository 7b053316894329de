package com.prironor.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 新功能引导: the first time a screen opens, dims it and points at one view with a hint; a tap
 * closes the hint and it is not shown again for that key.
 */
public class GuideUtil {

    private static final String PREFS = "guide";

    public static void showGuideView(View target, String key, String text, Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(key, false)) {
            return;
        }
        prefs.edit().putBoolean(key, true).apply();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout mask = new FrameLayout(activity);
        mask.setBackgroundColor(0x99000000);
        TextView hint = new TextView(activity);
        hint.setText(text);
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        mask.addView(hint, lp);
        mask.setOnClickListener(v -> decor.removeView(mask));
        decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // place the hint under the view it points at, once both are laid out
        mask.post(() -> {
            int[] at = new int[2];
            target.getLocationInWindow(at);
            lp.topMargin = at[1] + target.getHeight();
            lp.rightMargin = Math.max(0, decor.getWidth() - at[0] - target.getWidth());
            hint.setLayoutParams(lp);
        });
    }
}

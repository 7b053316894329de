// Stand-in for ImmersionBar's old package (com.gyf.barlibrary), which no registry serves.
// Written from this project's callers: colours the status bar of one activity.
package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class ImmersionBar {

    private Activity activity;
    private boolean fitsSystemWindows;
    /** Resolved colour, or null while none is set. */
    private Integer statusBarColor;
    /** Coloured view under the status bar, used before Lollipop. */
    private View statusStrip;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar fitsSystemWindows(boolean fitsSystemWindows) {
        this.fitsSystemWindows = fitsSystemWindows;
        return this;
    }

    /** @param statusBarColor colour resource id */
    public ImmersionBar statusBarColor(int statusBarColor) {
        this.statusBarColor = ContextCompat.getColor(activity, statusBarColor);
        return this;
    }

    /** Drops the settings made so far; init() then applies none of them. */
    public ImmersionBar reset() {
        fitsSystemWindows = false;
        statusBarColor = null;
        if (statusStrip != null) {
            ((ViewGroup) statusStrip.getParent()).removeView(statusStrip);
            statusStrip = null;
        }
        return this;
    }

    public void init() {
        if (statusBarColor != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().setStatusBarColor(statusBarColor);
            } else {
                // Before Lollipop the status bar is made see-through and a coloured strip of its
                // height is laid under it.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (statusStrip == null) {
                    int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                    int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
                    statusStrip = new View(activity);
                    ((ViewGroup) activity.getWindow().getDecorView()).addView(statusStrip,
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                }
                statusStrip.setBackgroundColor(statusBarColor);
            }
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content == null ? null : content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fitsSystemWindows);
        }
    }

    public void destroy() {
        activity = null;
    }
}

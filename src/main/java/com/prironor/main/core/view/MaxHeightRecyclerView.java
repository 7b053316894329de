/*
 * Sizes its height to its rows but caps it at half the screen height, so a long list scrolls
 * inside that cap.
 */
package com.prironor.main.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that grows with its rows up to half the screen height, then scrolls.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // On a 1920 px tall screen this is 960.
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        // An unbounded spec, or one taller than the cap, becomes AT_MOST the cap, so 1200 becomes
        // at most 960; an EXACTLY spec of 500 is left as it is.
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.UNSPECIFIED
                || View.MeasureSpec.getSize(heightSpec) > maxHeight) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}

/*
 * Item decoration that reserves a strip below each list row and paints a filled rectangle of the
 * given height and colour in that strip.
 */
package com.prironor.main.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线: a line of the given height and colour under each item.
 */
public class MyDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * In pixels; the same value is used for the reserved space and the drawn rectangle, so the two
     * line up.
     */
    private final int mDividerHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyDividerDecoration(Context context, int dividerHeight, int color) {
        this.mDividerHeight = dividerHeight;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Space goes only below each item, including the last one.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The line spans the list's width inside its padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // It starts at the row's bottom edge, so it fills exactly the gap reserved in
            // getItemOffsets.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}

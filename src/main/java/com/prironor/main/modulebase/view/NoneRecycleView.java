/*
 * A RecyclerView that takes no part in touch handling: it neither consumes nor intercepts events,
 * so its items cannot be scrolled or tapped.
 */
package com.prironor.main.modulebase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class NoneRecycleView extends RecyclerView {

    public NoneRecycleView(Context context) {
        super(context);
    }

    public NoneRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoneRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFilterTouchEventForSecurity(MotionEvent ev) {
        return false;
    }
}

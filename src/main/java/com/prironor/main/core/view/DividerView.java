package com.prironor.main.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 分割线: a plain line view placed between form rows in layouts.
 */
public class DividerView extends View {

    public DividerView(Context context) {
        super(context);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

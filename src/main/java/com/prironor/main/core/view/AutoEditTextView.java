package com.prironor.main.core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Input field with a suggestion list: screens give it an adapter of choices (or use it as a plain
 * date field with input turned off).
 */
public class AutoEditTextView extends AppCompatAutoCompleteTextView {

    public AutoEditTextView(Context context) {
        super(context);
    }

    public AutoEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

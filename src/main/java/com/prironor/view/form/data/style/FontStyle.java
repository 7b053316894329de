package com.prironor.view.form.data.style;

import android.graphics.Paint;

/**
 * Text size (px) and colour of one part of a table.
 */
public class FontStyle {

    private int textSize;
    private int textColor;

    public FontStyle(int textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }

    public void fillPaint(Paint paint) {
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
    }
}

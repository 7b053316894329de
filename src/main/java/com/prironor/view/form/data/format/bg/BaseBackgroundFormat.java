package com.prironor.view.form.data.format.bg;

/**
 * One background colour for a whole part of a table (a header row, the sequence column, ...).
 */
public class BaseBackgroundFormat {

    private int backgroundColor;

    public BaseBackgroundFormat(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}

package com.prironor.view.form.data.format.sequence;

/**
 * Text of a sequence cell (row number or column letter) from its position, counted from 1.
 */
public abstract class BaseSequenceFormat {

    public abstract String format(Integer position);
}

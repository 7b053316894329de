package com.prironor.view.form.data.format.bg;

import com.prironor.view.form.core.TableConfig;

/**
 * Background and text colour of each cell, decided from the cell. 0 (TableConfig.INVALID_COLOR)
 * means no background / the part's own text colour.
 */
public abstract class BaseCellBackgroundFormat<T> {

    public abstract int getBackGroundColor(T t);

    public int getTextColor(T t) {
        return TableConfig.INVALID_COLOR;
    }
}

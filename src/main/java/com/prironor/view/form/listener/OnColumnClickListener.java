package com.prironor.view.form.listener;

import com.prironor.view.form.data.column.ColumnInfo;

/**
 * Told when a column title is tapped.
 */
public interface OnColumnClickListener {
    void onClick(ColumnInfo columnInfo);
}

package com.prironor.view.form.listener;

import com.prironor.view.form.data.column.Column;

/**
 * Told when a cell of a column is tapped: its text, its row object and the row's index in the
 * data as given (sorting does not change it).
 */
public interface OnColumnItemClickListener {
    void onClick(Column column, String value, Object rowObject, int position);
}

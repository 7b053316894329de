package com.prironor.view.form.data.column;

/**
 * The column whose title was tapped.
 */
public class ColumnInfo {

    public Column column;

    public ColumnInfo(Column column) {
        this.column = column;
    }
}

package com.prironor.view.form.data;

import com.prironor.view.form.data.column.Column;

/**
 * A content cell: its row (in display order, from 0), its column index, column and text.
 */
public class CellInfo {

    public int row;
    public int col;
    public Column column;
    public String value;

    public void set(Column column, String value, int row, int col) {
        this.column = column;
        this.value = value;
        this.row = row;
        this.col = col;
    }
}

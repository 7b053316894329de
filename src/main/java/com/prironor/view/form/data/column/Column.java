package com.prironor.view.form.data.column;

import com.prironor.view.form.listener.OnColumnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One column of a table: its title and the text of each row.
 */
public class Column {

    private String columnName;
    private List<String> values = new ArrayList<>();
    private boolean isFixed;
    private boolean isReverseSort;
    private OnColumnItemClickListener onColumnItemClickListener;

    public Column(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return columnName;
    }

    public List<String> getValues() {
        return values;
    }

    /**
     * A fixed column stays in place when the table scrolls sideways.
     */
    public void setFixed(boolean fixed) {
        isFixed = fixed;
    }

    public boolean isFixed() {
        return isFixed;
    }

    /**
     * A parent column groups child columns; map data has none, so no column is a parent.
     */
    public boolean isParent() {
        return false;
    }

    public boolean isReverseSort() {
        return isReverseSort;
    }

    public void setReverseSort(boolean reverseSort) {
        isReverseSort = reverseSort;
    }

    public OnColumnItemClickListener getOnColumnItemClickListener() {
        return onColumnItemClickListener;
    }

    public void setOnColumnItemClickListener(OnColumnItemClickListener onColumnItemClickListener) {
        this.onColumnItemClickListener = onColumnItemClickListener;
    }
}

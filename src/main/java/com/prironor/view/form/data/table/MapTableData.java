/*
 * Builds a column-major copy of map rows: each key becomes a Column, and every column gets one
 * text per row. The original map list is kept as the rows.
 */
package com.prironor.view.form.data.table;

import com.prironor.view.form.data.column.Column;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Table data from a list of maps: one column per key (in the order keys first appear), one row
 * per map.
 */
public class MapTableData {

    private String tableName;
    private List<Column> columns;
    private List<Map<String, Object>> rows;

    private MapTableData(String tableName, List<Column> columns, List<Map<String, Object>> rows) {
        this.tableName = tableName;
        this.columns = columns;
        this.rows = rows;
    }

    public static MapTableData create(String tableName, List<Map<String, Object>> mapList) {
        // First pass: LinkedHashMap keeps keys in first-seen order and drops repeats, so rows
        // {a,b} and {b,c} give columns a, b, c.
        Map<String, Column> columns = new LinkedHashMap<>();
        for (Map<String, Object> row : mapList) {
            for (String key : row.keySet()) {
                if (!columns.containsKey(key)) {
                    columns.put(key, new Column(key));
                }
            }
        }
        for (Map<String, Object> row : mapList) {
            for (Column column : columns.values()) {
                Object value = row.get(column.getColumnName());
                // Second pass adds one value per row to each column, so every column holds
                // getLineSize() values. A missing key or a null value becomes "", so in the
                // example above column c gets "" for the first row.
                column.getValues().add(value == null ? "" : String.valueOf(value));
            }
        }
        return new MapTableData(tableName, new ArrayList<>(columns.values()), mapList);
    }

    public String getTableName() {
        return tableName;
    }

    public List<Column> getColumns() {
        return columns;
    }

    public List<Map<String, Object>> getRows() {
        return rows;
    }

    public int getLineSize() {
        return rows.size();
    }
}

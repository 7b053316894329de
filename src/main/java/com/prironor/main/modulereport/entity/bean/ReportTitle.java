package com.prironor.main.modulereport.entity.bean;

/**
 * One column of a report header (columnDefine): the row field it shows, its title and its place.
 */
public class ReportTitle {

    private String fieldName;
    private String columnName;
    private int sortNo;

    public String getFieldName() {
        return fieldName;
    }

    public String getColumnName() {
        return columnName;
    }

    public int getSortNo() {
        return sortNo;
    }
}

package com.prironor.main.modulereport.utills.rxutills;

/**
 * A reply of the invoice statistics (开票信息统计), whose columns differ by department: rows and
 * totalInfo come as JSON text.
 */
public class ReportJsonResponse {

    private int code;
    private String msg;
    private String rows;
    private int total;
    private String totalInfo;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public String getTotalInfo() {
        return totalInfo;
    }
}

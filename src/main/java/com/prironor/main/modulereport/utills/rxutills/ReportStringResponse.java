package com.prironor.main.modulereport.utills.rxutills;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/**
 * A report data reply: rows are kept as raw JSON, since their fields differ by report.
 */
public class ReportStringResponse {

    private int code;
    private String msg;
    private JsonArray rows;
    private int total;
    private JsonElement totalInfo;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonArray getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * The totals row as a JSON object, or null when the reply has none.
     */
    public Object getTotalInfo() {
        return totalInfo != null && totalInfo.isJsonObject() ? totalInfo : null;
    }
}

package com.prironor.view.form.data.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns report JSON into table rows (maps of column title to text) through the format set last.
 */
public class JsonHelper {

    /**
     * Which row fields become columns, under what title and in what order.
     */
    public interface JsonFormat {
        /**
         * The column title of a field, or null to leave the field out.
         */
        String getTitle(String key);

        int compare(String key1, String key2);
    }

    private static JsonFormat sJsonFormat;

    public static void setJsonFormat(JsonFormat jsonFormat) {
        sJsonFormat = jsonFormat;
    }

    /**
     * A JSON array of row objects to one map per row.
     */
    public static List<Map<String, Object>> jsonReportDateToMapList(String json) {
        List<Map<String, Object>> list = new ArrayList<>();
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            if (element.isJsonObject()) {
                list.add(toMap(element.getAsJsonObject()));
            }
        }
        return list;
    }

    /**
     * A totals object (or an array of them) to its rows.
     */
    public static List<Map<String, Object>> jsonReportTotalToMapList(String json) {
        JsonElement element = JsonParser.parseString(json);
        if (element.isJsonArray()) {
            return jsonReportDateToMapList(json);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        if (element.isJsonObject()) {
            list.add(toMap(element.getAsJsonObject()));
        }
        return list;
    }

    private static Map<String, Object> toMap(JsonObject object) {
        List<String> keys = new ArrayList<>();
        for (String key : object.keySet()) {
            if (sJsonFormat == null || sJsonFormat.getTitle(key) != null) {
                keys.add(key);
            }
        }
        if (sJsonFormat != null) {
            Collections.sort(keys, (a, b) -> sJsonFormat.compare(a, b));
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (String key : keys) {
            JsonElement value = object.get(key);
            String title = sJsonFormat == null ? key : sJsonFormat.getTitle(key);
            map.put(title, value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }
}

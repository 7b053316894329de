package com.prironor.main.modulereport.utills;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads one report row (JSON object text) into a map of its fields as text.
 */
public class DateJsonHelper {

    /**
     * Null JSON values and nested values give null / their JSON text.
     */
    public static Map<String, String> reflect(String json) {
        Map<String, String> map = new HashMap<>();
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            map.put(entry.getKey(), value.isJsonNull() ? null
                    : value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }
}

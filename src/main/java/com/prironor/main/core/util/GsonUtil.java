package com.prironor.main.core.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson工具
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }

    /**
     * A JSON array as a list of cls; an empty list for empty input.
     */
    public static <T> List<T> getObjectList(String jsonString, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (jsonString == null || jsonString.trim().isEmpty()) {
            return list;
        }
        for (JsonElement element : JsonParser.parseString(jsonString).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }

    public static <T> List<T> parseArray(String jsonString, Class<T> cls) {
        return getObjectList(jsonString, cls);
    }

    /**
     * JSON text as the type the token names, e.g. a List<String>.
     */
    public static <T> T parseArray(String jsonString, TypeToken<T> typeToken) {
        return gson.fromJson(jsonString, typeToken.getType());
    }
}

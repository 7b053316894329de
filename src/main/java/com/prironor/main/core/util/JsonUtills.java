package com.prironor.main.core.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * JSON工具
 */
public class JsonUtills {

    /**
     * The top-level fields of a JSON object as text, e.g. {"a":1,"b":"x"} gives a=1, b=x; a null
     * field gives "".
     */
    public static Map<String, String> reflect(String json) {
        Map<String, String> map = new HashMap<>();
        JSONObject object = JSON.parseObject(json);
        if (object == null) {
            return map;
        }
        for (Map.Entry<String, Object> entry : object.entrySet()) {
            map.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        return map;
    }
}

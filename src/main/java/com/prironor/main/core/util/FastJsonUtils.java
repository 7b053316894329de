/*
 * Thin wrappers over fastjson that read one JSON object as an instance of cls, or one JSON array
 * as a list of cls.
 */
package com.prironor.main.core.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * fastjson工具
 */
public class FastJsonUtils {

    public static <T> T parseToObject(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }

    public static <T> List<T> parseToList(String json, Class<T> cls) {
        return JSON.parseArray(json, cls);
    }
}

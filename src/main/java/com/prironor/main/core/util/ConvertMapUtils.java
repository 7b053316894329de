/*
 * Builds a map from field names to values of an object, walking its class and superclasses up to
 * Object and skipping static, synthetic and null fields.
 */
package com.prironor.main.core.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 对象转Map: the non-null fields of an object and its superclasses, for form requests.
 */
public class ConvertMapUtils {

    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> objectToMap(Object obj) throws IllegalAccessException {
        Map<String, Object> map = new HashMap<>();
        if (obj == null) {
            // A null object gives an empty map.
            return (Map<String, V>) map;
        }
        for (Class<?> clazz = obj.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                // containsKey lets a subclass field hide a same-named superclass field, since
                // subclasses are visited first.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || map.containsKey(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(obj);
                if (value != null) {
                    map.put(field.getName(), value);
                }
            }
        }
        return (Map<String, V>) map;
    }
}

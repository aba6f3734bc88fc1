package com.cmcm.cmgame.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Settings that the host app gives the library, by section and key.
 */
public class ConfigUtils {
    private static final Map<String, Object> values = new ConcurrentHashMap<>();

    public static void setValue(String section, String key, Object value) {
        values.put(section + "/" + key, value);
    }

    /**
     * The value set for that section and key, else the default.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getValue(String section, String key, T defaultValue) {
        Object value = values.get(section + "/" + key);
        return value != null ? (T) value : defaultValue;
    }
}

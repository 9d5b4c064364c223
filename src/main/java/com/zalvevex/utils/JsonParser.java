/*
 * All conversion shares one Gson instance, and fromJson takes a Type so that generic collections
 * can be parsed.
 */
package com.zalvevex.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonParser {
    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}

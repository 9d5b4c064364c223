// Stand-in for the maker's client: typed get/put over its SharedPreferences.
package com.viewstreetvr.net.net.util;

import android.content.SharedPreferences;

import com.viewstreetvr.net.net.CacheUtils;

public class SharePreferenceUtils {
    private static SharedPreferences prefs() {
        return CacheUtils.prefs("share_data");
    }

    public static Object get(String key, Object def) {
        SharedPreferences sp = prefs();
        if (def instanceof Boolean) return sp.getBoolean(key, (Boolean) def);
        if (def instanceof Integer) return sp.getInt(key, (Integer) def);
        if (def instanceof Long) return sp.getLong(key, (Long) def);
        if (def instanceof Float) return sp.getFloat(key, (Float) def);
        return sp.getString(key, def == null ? null : def.toString());
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : value.toString());
        editor.apply();
    }
}

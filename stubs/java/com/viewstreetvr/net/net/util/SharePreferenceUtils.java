// Stand-in for the maker's client: boolean get/put over its SharedPreferences.
package com.viewstreetvr.net.net.util;

import android.content.SharedPreferences;

import com.viewstreetvr.net.net.CacheUtils;

public class SharePreferenceUtils {
    private static SharedPreferences prefs() {
        return CacheUtils.prefs("share_data");
    }

    public static Object get(String key, Object def) {
        return prefs().getBoolean(key, (Boolean) def);
    }

    public static void put(String key, Object value) {
        prefs().edit().putBoolean(key, (Boolean) value).apply();
    }
}

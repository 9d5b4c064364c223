/*
 * Stores booleans in the private "PrefStore" preferences file. apply() writes in the background,
 * so put returns before the disk write.
 */
package com.zalvevex.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefStore {
    private final SharedPreferences preferences;

    public PrefStore(Context context) {
        preferences = context.getSharedPreferences("PrefStore", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}

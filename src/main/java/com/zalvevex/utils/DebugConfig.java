/*
 * Writes debug log lines under one tag, off until setDebug(true) because the flag starts false.
 */
package com.zalvevex.utils;

import android.util.Log;

public class DebugConfig {
    private static boolean debug;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void log(String message) {
        if (debug) {
            Log.d("zalvevex", message);
        }
    }
}

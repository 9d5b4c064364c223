// Stand-in for AMap's search SDK settings: records the key and privacy calls.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    private static final ServiceSettings INSTANCE = new ServiceSettings();
    public static boolean privacyAgreed;
    public static boolean privacyShown;
    private String apiKey;

    public static ServiceSettings getInstance() {
        return INSTANCE;
    }

    public void setApiKey(String key) {
        apiKey = key;
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    public static void updatePrivacyShow(Context context, boolean shown, boolean contains) {
        privacyShown = shown && contains;
    }
}

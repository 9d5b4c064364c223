// Stand-in for AMap's location client: records the key and privacy calls.
package com.amap.api.location;

import android.content.Context;

public class AMapLocationClient {
    public static String apiKey;
    public static boolean privacyAgreed;
    public static boolean privacyShown;

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    public static void updatePrivacyShow(Context context, boolean shown, boolean contains) {
        privacyShown = shown && contains;
    }
}

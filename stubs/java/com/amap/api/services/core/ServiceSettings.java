// Stand-in for AMap's ServiceSettings: records the privacy agreement; refuses no search.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    private static final ServiceSettings INSTANCE = new ServiceSettings();

    public static boolean privacyAgreed;

    public static ServiceSettings getInstance() { return INSTANCE; }
    /**
     * This stub ignores the key. AMap sends it with each search request.
     */
    public void setApiKey(String key) { }
    public static void updatePrivacyAgree(Context context, boolean agree) { privacyAgreed = agree; }
    public static void updatePrivacyShow(Context context, boolean shown, boolean contains) { }
}

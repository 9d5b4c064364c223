// Stand-in for AMap's navigation SDK settings: records the privacy calls.
package com.amap.api.navi;

import android.content.Context;

public class NaviSetting {
    public static boolean privacyAgreed;
    public static boolean privacyShown;

    public static void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    public static void updatePrivacyShow(Context context, boolean shown, boolean contains) {
        privacyShown = shown && contains;
    }
}

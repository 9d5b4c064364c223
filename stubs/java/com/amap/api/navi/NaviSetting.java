// Stand-in for AMap's NaviSetting: records the privacy agreement; refuses no navigation.
package com.amap.api.navi;

import android.content.Context;

public class NaviSetting {
    public static boolean privacyAgreed;

    public static void updatePrivacyAgree(Context context, boolean agree) { privacyAgreed = agree; }
    public static void updatePrivacyShow(Context context, boolean shown, boolean contains) { }
}

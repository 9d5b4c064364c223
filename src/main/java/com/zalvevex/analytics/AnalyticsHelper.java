/*
 * Forwards an activity's resume to Umeng's MobclickAgent so the page is counted in analytics.
 */
package com.zalvevex.analytics;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

public class AnalyticsHelper {
    public static void onPageResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }
}

package com.zalvevex.analytics;

import android.app.Activity;

public class AnalyticsHelper {

    /** Nothing to do: pages are collected automatically (PageMode.AUTO, set at start). */
    public static void onPageResume(Activity activity) {
    }
}

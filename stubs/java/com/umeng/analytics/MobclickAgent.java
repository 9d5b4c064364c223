// Stand-in for the Umeng SDK: page analytics, which records nothing here.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
    }
}

// Stand-in for the ad SDK's config: no ad is shown.
package com.yingyongduoduo.ad.config;

import android.content.Context;

public class AdConfig {
    public static void init(Context context) {
    }
}

// Stand-in for the ad SDK: its app-wide config (the same remote config as AdConfig).
package com.yingyongduoduo.ad.config;

import com.yingyongduoduo.ad.bean.ConfigBean;

public class AppConfig {
    public static ConfigBean configBean;

    public static boolean isGrayTheme() {
        return false;
    }
}

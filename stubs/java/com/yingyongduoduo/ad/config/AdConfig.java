// Stand-in for the ad SDK: ad settings. No splash, notice or logo; navigation buttons keep their ids.
package com.yingyongduoduo.ad.config;

import android.content.Context;

import com.yingyongduoduo.ad.bean.ConfigBean;

public class AdConfig {
    public static ConfigBean configBean;

    public static void init(Context context) {
    }

    /** Loads the remote config for the channel; there is none here, so it is empty. */
    public static void initConfig(Context context, String type, String application) {
        configBean = new ConfigBean();
        AppConfig.configBean = configBean;
    }

    public static boolean isShowSplashAd() {
        return false;
    }

    public static boolean isShowNotice() {
        return false;
    }

    public static String getNoticeText(Context context) {
        return "";
    }

    public static boolean isShowLogo() {
        return false;
    }

    public static int getNaviButtonId(int id) {
        return id;
    }

    public static int getGpsNaviButtonId(int id) {
        return id;
    }
}

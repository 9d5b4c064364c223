package com.zalvevex.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.viewstreetvr.net.net.CacheUtils;
import com.zalvevex.MyApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The app's own facts (manifest meta-data, version, name, icon) and number formats.
 */
public class AppConfig {

    public static String getMetaData(String key) {
        try {
            ApplicationInfo info = MyApplication.getInstance().getPackageManager()
                    .getApplicationInfo(MyApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getVersionName() {
        try {
            return MyApplication.getInstance().getPackageManager()
                    .getPackageInfo(MyApplication.getInstance().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppName() {
        return MyApplication.getInstance().getApplicationInfo().loadLabel(MyApplication.getInstance().getPackageManager()).toString();
    }

    public static int getAppIconRes() {
        return MyApplication.getInstance().getApplicationInfo().icon;
    }

    /** Unsigned degrees, minutes and seconds (the caller adds the hemisphere), e.g. 39°54′53″. */
    public static String formatCoordinate(double value) {
        long seconds = Math.round(Math.abs(value) * 3600);
        return seconds / 3600 + "°" + seconds % 3600 / 60 + "′" + seconds % 60 + "″";
    }

    /** Half-up rounding to the given number of decimals. */
    public static double round(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    /** Half-up rounding to exactly the given number of decimals, as text. */
    public static String formatNumber(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    /** A server config value, "" when the server gave none. */
    public static String getConfig(String key) {
        return CacheUtils.getLoginData().getConfig(key, "");
    }

    public static String getLogoTips() {
        return getConfig("LOGO_TIPS");
    }
}

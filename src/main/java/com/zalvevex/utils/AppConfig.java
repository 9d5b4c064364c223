package com.zalvevex.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zalvevex.MyApplication;

/**
 * The app's own facts: manifest meta-data, version, name and icon.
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
}

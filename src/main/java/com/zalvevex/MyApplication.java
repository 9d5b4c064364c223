/*
 * Sets up process-wide state when the app process starts: it stores the singleton, resets the
 * shared current POI, and initialises preferences and the network cache. If the user has not yet
 * accepted the privacy policy, it pre-initialises Umeng and tells the AMap location, search and
 * navigation SDKs that consent is not given. Consent is granted later through initMapSdk, which
 * WelcomeActivity calls on the UI thread once its startup work is done. The AMap key comes from
 * the server config cached in CacheUtils, with the manifest meta-data as a fallback. Night mode
 * follows the saved map style.
 */
package com.zalvevex;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.navi.NaviSetting;
import com.amap.api.services.core.ServiceSettings;
import com.zalvevex.data.MapSettings;
import com.zalvevex.model.PoiBean;
import com.zalvevex.utils.AppConfig;
import com.zalvevex.utils.DebugConfig;
import com.zalvevex.utils.PreferenceUtils;
import com.umeng.commonsdk.UMConfigure;
import com.viewstreetvr.net.net.CacheUtils;
import com.viewstreetvr.net.net.NetApplication;
import com.viewstreetvr.net.net.constants.SysConfigEnum;
import com.yingyongduoduo.ad.config.AdConfig;

import java.io.File;

public class MyApplication extends NetApplication {

    /**
     * Assigned in onCreate, so getInstance returns null only if it is called before the
     * Application has been created.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Shared mutable state for the whole process; it is replaced with an empty PoiBean on every
     * process start.
     */
    public static PoiBean currentPoi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        currentPoi = new PoiBean();
        DebugConfig.setDebug(false);
        // Must run before the PreferenceUtils.get below. CacheUtils.init must also come before
        // initLocationSdk, because getMapApiKey reads CacheUtils.getLoginData.
        PreferenceUtils.init(this);

        CacheUtils.init(this);
        // 用户尚未同意隐私政策时，只预初始化友盟，并告知各高德SDK隐私政策未同意
        boolean isReadPrivacy = (boolean) PreferenceUtils.get("isReadPrivacy", false);
        // When the flag is already true, none of the SDK privacy calls run here; initMapSdk sends
        // the agreed state later.
        if (!isReadPrivacy) {
            UMConfigure.preInit(this, AppConfig.getMetaData("UMENG_APPKEY"), AppConfig.getMetaData("UMENG_CHANNEL"));
            initLocationSdk(false);
            initSearchSdk(false);
            initNaviSdk(false);
        }

        //开屏广告相关
        AdConfig.init(this);
        // Applied at startup so the first activity already uses the theme that matches the saved
        // map style.
        this.updateNightMode();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 24) {
            builder.detectFileUriExposure();
        }
    }

    /**
     * Map style 2 selects night mode and any other value selects day mode. Below API 21 the
     * default night mode is left unchanged.
     */
    public void updateNightMode() {
        if (Build.VERSION.SDK_INT >= 21) {
            if (MapSettings.getMapStyle() == 2) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }
    }

    /**
     * 初始化高德地图
     */
    public void initMapSdk() {
        String filePath= MapSettings.getStorageDir();

        com.amap.a.a.a.a.a.a(false);
        com.amap.a.a.a.a.a.b(false);
        // Passes consent as true, so this path belongs after the user has agreed.
        initLocationSdk(true);

        // Map cache files go to a folder named Amap under the storage directory from MapSettings.
        MapsInitializer.sdcardDir = filePath+ File.separator+"Amap";
    }

    /**
     * 获取ApiKey
     */
    private String getMapApiKey() {

        String key_api="";
        // The server-side key wins. The manifest GAODE_KEY is used only when the cached config
        // value is empty, and callers skip setApiKey when both are empty.
        String apiKey = CacheUtils.getLoginData().getConfig(SysConfigEnum.GEODE_KEY);
        if (TextUtils.isEmpty(apiKey)) {
            key_api=AppConfig.getMetaData("GAODE_KEY");
        }else {
            key_api=apiKey;
        }
        return key_api;
    }

    /**
     * 初始化高德地图定位SDK
     */
    public void initLocationSdk(boolean isAgreed) {
        // 在高德定位 SDK 初始化之前设置 ApiKey
        if(!TextUtils.isEmpty(getMapApiKey())){
            AMapLocationClient.setApiKey(getMapApiKey());
        }

        //高德定位sdk隐私合规更新
        AMapLocationClient.updatePrivacyAgree(getApplicationContext(), isAgreed);
        // The same flag is used for both "shown" and "contains", so a single boolean moves the SDK
        // between the not-consented and consented states.
        AMapLocationClient.updatePrivacyShow(getApplicationContext(), isAgreed, isAgreed);

        try {
            // RemoteException is wrapped in an unchecked exception, so a failure here propagates
            // out of onCreate or initMapSdk instead of being ignored.
            MapsInitializer.initialize(getApplicationContext());
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 高德导航
     */
    public void initNaviSdk(boolean isAgreed) {
        // The navigation SDK only receives the privacy flags here; it is not given an API key.
        NaviSetting.updatePrivacyAgree(getApplicationContext(), isAgreed);
        NaviSetting.updatePrivacyShow(getApplicationContext(), isAgreed, isAgreed);
    }

    /**
     * 高德搜索
     */
    public void initSearchSdk(boolean isAgreed) {
        if(!TextUtils.isEmpty(getMapApiKey())){
            ServiceSettings.getInstance().setApiKey(getMapApiKey());
        }
        ServiceSettings.updatePrivacyAgree(getApplicationContext(), isAgreed);
        ServiceSettings.updatePrivacyShow(getApplicationContext(), isAgreed, isAgreed);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs after super.attachBaseContext and before onCreate, so classes in secondary dex
        // files can be loaded by the time onCreate runs.
        super.attachBaseContext(base);
        //分包
        MultiDex.install(this);

    }
}

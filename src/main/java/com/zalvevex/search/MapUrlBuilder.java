/*
 * Builds place-search and street-view panorama URLs from remote config values, with built-in
 * fallbacks.
 */
package com.zalvevex.search;

import android.text.TextUtils;

import com.zalvevex.MyApplication;
import com.viewstreetvr.net.net.CacheUtils;
import com.viewstreetvr.net.net.constants.SysConfigEnum;
import com.yingyongduoduo.ad.config.AppConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MapUrlBuilder {

    /**
     * Resolved when the class loads, so the application instance must already exist by then.
     */
    public static final String nickFilePath = MyApplication.getInstance().getCacheDir().getAbsolutePath() + "/nick.txt";
    public static final String[] wordList = {"骗", "幌", "妈", "晃", "死"};

    /**
     * 关键词搜索
     */
    public static String buildSearchUrl(String key, String city){
        if(AppConfig.configBean != null && !TextUtils.isEmpty(AppConfig.configBean.searchbaidudomestic) ){
            // The configured template receives key and then city, in that order.
            return String.format(AppConfig.configBean.searchbaidudomestic, key, city);
        }else {
            return String.format("http://api.map.baidu.com/place/v2/suggestion?query=%s&region=%s&output=json&page_size=20&ak=YOUR_BAIDU_AK", key, city);
        }
    }

    public static String getEncodedStreetViewServer(){
        try {
            // The cached server config wins over configBean.googlestreetip. The result is
            // URL-encoded for use as a query value, and an empty string means neither is set.
            if (!TextUtils.isEmpty(CacheUtils.getConfig(SysConfigEnum.MAPVR_STREETVIEW_SERVER))) {
                return URLEncoder.encode(CacheUtils.getConfig(SysConfigEnum.MAPVR_STREETVIEW_SERVER), "UTF-8");
            } else if (AppConfig.configBean != null && !TextUtils.isEmpty(AppConfig.configBean.googlestreetip)) {
                return URLEncoder.encode(AppConfig.configBean.googlestreetip, "UTF-8");
            }
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        return "";
    }

    public static String buildPanoramaUrl(double lat, double lng, String panoId){
        // Example: lat 1.5, lng 2.5, no panoId and no server give the asset page with
        // ?longitude=2.5&latitude=1.5.
        String url = "file:///android_asset/web/panorama/google.html?longitude="+ lng + "&latitude="+ lat;
        if(!TextUtils.isEmpty(panoId)) {
            url += "&panoId=" + panoId;
        }
        if(!TextUtils.isEmpty(getEncodedStreetViewServer())) {
            url += "&server=" + getEncodedStreetViewServer();
        }
        return url;
    }
}

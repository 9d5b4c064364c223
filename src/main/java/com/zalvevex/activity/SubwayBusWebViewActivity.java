/*
 * City transit map: startIntent passes the type (2 for subway, anything else for bus, default 1),
 * and initView builds a station search URL for AppStorage's city and loads it through
 * WebPageActivity.
 */
package com.zalvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalvevex.R;
import com.zalvevex.data.AppStorage;
import com.zalvevex.databinding.ActivityWebBinding;

/**
 * Bus (1) or subway (2) map of the current city in a web view.
 */
public class SubwayBusWebViewActivity extends WebPageActivity<ActivityWebBinding> {
    /** Public map search page: the city's bus or subway stations on a map. */
    private static final String CITY_MAP_URL = "https://api.map.baidu.com/place/search?output=html&src=webapp.zalvevex.map";

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, SubwayBusWebViewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Adds the search term and region as encoded query parameters; for example, city "北京" with
     * type 2 gives query=地铁站 and region=北京, and a null city sends an empty region.
     */
    static String buildUrl(String city, int type) {
        return Uri.parse(CITY_MAP_URL).buildUpon()
                .appendQueryParameter("query", type == 2 ? "地铁站" : "公交站")
                .appendQueryParameter("region", city == null ? "" : city)
                .build().toString();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        int type = getIntent().getIntExtra("type", 1);
        setCenterTitle(type == 2 ? "地铁线路图" : "公交线路图");
        loadPage(buildUrl(AppStorage.getCity(), type));
    }
}

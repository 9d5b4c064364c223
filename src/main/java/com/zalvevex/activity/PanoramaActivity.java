/*
 * Shows a Baidu street-view panorama for a POI passed in the extras. initView registers with
 * EventBus before initData runs. initData converts the POI's coordinates and starts
 * loadStreetData, whose background thread fetches panorama data and posts the parsed result on the
 * bus. getBaiduLocationData receives it on the main thread, pulls out the panorama ID and loads
 * the street-view page through AgentWeb, whose client blocks listed URLs and handles
 * baidumap-scheme links itself.
 */
package com.zalvevex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.zalvevex.R;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.data.AppStorage;
import com.zalvevex.databinding.ActivityPanoramaBinding;
import com.zalvevex.event.StreetDataParser;
import com.zalvevex.model.PoiBean;
import com.zalvevex.utils.AppConfig;
import com.zalvevex.utils.BaiduMercatorConverter;
import com.zalvevex.utils.CoordinateConverter2;
import com.zalvevex.utils.KeyboardUtils;
import com.viewstreetvr.net.net.util.SharePreferenceUtils;
import com.yingyongduoduo.ad.config.AdConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PanoramaActivity extends BaseActivity<ActivityPanoramaBinding> {

    private AgentWeb mAgentWeb;

    @Override
    protected int layoutId() {
        return R.layout.activity_panorama;
    }

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewBinding.tvLogo.setVisibility(AdConfig.isShowLogo() ? View.VISIBLE : View.INVISIBLE);
        viewBinding.tvLogo.setText(AppConfig.getLogoTips());

        initData();

    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * The request runs on a new thread because Android forbids network calls on the main thread.
     * toMercator takes longitude first, and its x and y are cut to ints for the query. Only
     * IOException is caught; in that case nothing is posted and the tip stays shown.
     */
    private void loadStreetData(double lat, double lng) {
        Map<String, Double> map = BaiduMercatorConverter.toMercator(lng, lat);
        int x = map.get("x").intValue();
        int y = map.get("y").intValue();
        final String url = String.format("http://sv.map.baidu.com/?qt=qsdata&x=%s&y=%s&action=1", x, y);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String json = com.yingyongduoduo.ad.utils.HttpUtil.get(url);
                    // 解析
                    StreetDataParser parser = new StreetDataParser();
                    StreetDataParser streetDataBean = parser.parse(json);
                    // Posts the parser object itself; getBaiduLocationData subscribes to this type
                    // and handles it on the main thread.
                    EventBus.getDefault().post(streetDataBean);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBaiduLocationData(StreetDataParser bean) {
        viewBinding.tvTip.setVisibility(View.GONE);
        String url = "https://map.baidu.com/mobile/webapp/index/streetview/ss_heading=772.1054172772455&ss_pitch=-16.529575445825927&ss_panoType=street&third_party=uriapi&hidenav=1&pid=";
        // The panorama ID becomes the pid parameter of the fixed page URL; when no ID can be read,
        // pid is left empty.
        loadStreetByUrl(url + getBaiduStreetId(bean.getJson()));
    }

    /**
     * Fills web_layout in both directions (-1 is MATCH_PARENT) and loads url. The client below
     * also captures url so it can reload it on a baidumap link.
     */
    private void loadStreetByUrl(final String url) {
        System.out.println("-----" + url);
        LinearLayout root = findViewById(R.id.web_layout);
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(root, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator().setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String requestUrl = request.getUrl().toString();
                        Log.e("PanoramaActivity", requestUrl);
                        if (interceptUrl(requestUrl)) {
                            return true;
                        }
                        // Links with the baidumap scheme are never passed on. On the first such
                        // link ever, tracked by the isFirstLoad preference that survives restarts,
                        // the panorama URL is loaded again; later ones are simply dropped.
                        if (!TextUtils.isEmpty(requestUrl) && requestUrl.startsWith("baidumap")) {
                            boolean isFirstLoad = (boolean) SharePreferenceUtils.get("isFirstLoad", true);
                            if (isFirstLoad) {
                                mAgentWeb.getUrlLoader().loadUrl(url);
                                SharePreferenceUtils.put("isFirstLoad", false);
                            }
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK).setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {
                        // Turns on JavaScript, DOM storage and images and turns off caching, so
                        // each visit fetches the page again; the page is also sent a mobile Safari
                        // user agent.
                        WebSettings settings = super.toSetting(agentWeb.getWebCreator().getWebView()).getWebSettings();
                        settings.setJavaScriptEnabled(true);
                        settings.setDomStorageEnabled(true);
                        settings.setLoadsImagesAutomatically(true);
                        settings.setBlockNetworkImage(false);
                        settings.setUseWideViewPort(true);
                        settings.setLoadWithOverviewMode(true);
                        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        String userAgent = "Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110";
                        settings.setUserAgentString(userAgent);
                    }
                }).createAgentWeb().ready().go(url);
    }


    private boolean interceptUrl(String url) {
        if (url == null) {
            return true;
        }
        List<String> blackList = new ArrayList<>();

        blackList.add("https://map.baidu.com/zt/client/index");
        blackList.add("http://map.baidu.com/zt/client/index");
        blackList.add("https://itunes.apple.com/cn/app");
        blackList.add("http://itunes.apple.com/cn/app");
        blackList.add("https://itunes.apple.com/cn/app/apple-store");
        blackList.add("http://itunes.apple.com/cn/app/apple-store");
        blackList.add("https://scenes.map.baidu.com/static/h5-project/map-unauth");
        blackList.add("https://clientmap.baidu.com/map/maplink.php");
        blackList.add("http://clientmap.baidu.com/map/maplink.php");

        for (String s : blackList) {
            if (url.contains(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the ID of the first item in the content array. It returns an empty string when
     * parsing fails, the array is missing or empty, or the first item is not an object; optString
     * also gives an empty string when ID is absent.
     */
    private String getBaiduStreetId(String json) {
        try {
            JSONObject object = new JSONObject(json);
            JSONArray content = object.optJSONArray("content");
            if (content != null && content.length() > 0) {
                JSONObject item = content.optJSONObject(0);
                if (item != null) {
                    return item.optString("ID");
                }
            }
        } catch (JSONException e) {

        }
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        adControl.showAd(findViewById(R.id.adLinearLayout), this);
    }

    /**
     * Finishes at once when the extras hold no poi. After gcjToBd09, index 0 is read as latitude
     * and 1 as longitude; if either is exactly 0, the location stored in AppStorage is used.
     * Without Wi-Fi or mobile data, only the no-network tip is shown and no request is made.
     */
    private void initData() {
        Bundle bundle = getExtras();
        PoiBean poiBean = null;
        if (bundle != null) {
            poiBean = bundle.getParcelable("poi");
        }
        if (poiBean == null) {
            finish();
            return;
        }

        double[] ll = CoordinateConverter2.gcjToBd09(poiBean.getLatitude(), poiBean.getLongitude());
        double latitude = ll[0];
        double longitude = ll[1];
        if (latitude == 0 || longitude == 0) {
            latitude = AppStorage.getLatitude();
            longitude = AppStorage.getLongitude();
        }
        viewBinding.tvTip.setVisibility(View.VISIBLE);
        if (!KeyboardUtils.isWifiConnected(this) && !KeyboardUtils.isMobileConnected(this)) {
            viewBinding.tvTip.setText("网络未连接");
        } else {
            loadStreetData(latitude, longitude);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check matches the guarded register in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}

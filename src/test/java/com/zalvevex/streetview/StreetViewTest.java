package com.zalvevex.streetview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.sun.net.httpserver.HttpServer;
import com.zalvevex.AppFlow;
import com.zalvevex.R;
import com.zalvevex.activity.MainActivity;
import com.zalvevex.activity.PanoramaActivity;
import com.zalvevex.activity.PoiDetailActivity;
import com.zalvevex.model.PoiBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Street view from the map's POI sheet and from POI detail. Baidu's street-data service is played
 * by a local HTTP server that the JVM's HTTP proxy setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public class StreetViewTest {
    // 天安门 in the place data, GCJ-02.
    private static final double LAT = 39.908692, LNG = 116.397477;
    // BD-09 of that point is (39.915035, 116.403850); Baidu Mercator of it by the public
    // polynomial, computed outside the app (a check of the table: BD-09 (39.915, 116.404)
    // gives (12958175, 4825923.77), Baidu's documented value).
    private static final String X = "12958158", Y = "4825928";

    private HttpServer server;
    private final List<Uri> requests = new CopyOnWriteArrayList<>();
    private String proxyHost, proxyPort;

    @Before
    public void startStreetDataService() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(Uri.parse(exchange.getRequestURI().toString()));
            byte[] body = "{\"content\":[{\"ID\":\"09002200121902131234567890A\"}]}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        proxyHost = System.getProperty("http.proxyHost");
        proxyPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopStreetDataService() {
        restore("http.proxyHost", proxyHost);
        restore("http.proxyPort", proxyPort);
        server.stop(0);
    }

    private static void restore(String key, String value) {
        if (value == null) System.clearProperty(key);
        else System.setProperty(key, value);
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String loadedUrl(PanoramaActivity panorama) {
        LinearLayout web = panorama.findViewById(R.id.web_layout);
        assertEquals(1, web.getChildCount());
        return shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void poiSheetPanoramaButtonShowsTheStreetViewOfThePoi() {
        MainActivity main = AppFlow.startMain();
        MapView mapView = main.findViewById(R.id.mapView);
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(LAT, LNG), 17));
        tap(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f);
        AppFlow.run(500);
        assertEquals("天安门", ((TextView) main.findViewById(R.id.tvPoiName)).getText().toString());

        main.findViewById(R.id.tvPanorama).performClick();
        PanoramaActivity panorama = AppFlow.open(AppFlow.nextScreen(main));
        for (int i = 0; i < 50 && panorama.findViewById(R.id.tvTip).getVisibility() == View.VISIBLE; i++) {
            AppFlow.run(100);
        }

        assertEquals(1, requests.size());
        Uri request = requests.get(0);
        assertEquals("sv.map.baidu.com", request.getHost());
        assertEquals("qsdata", request.getQueryParameter("qt"));
        assertEquals(X, request.getQueryParameter("x"));
        assertEquals(Y, request.getQueryParameter("y"));
        assertEquals("1", request.getQueryParameter("action"));
        String page = loadedUrl(panorama);
        // Baidu's mobile web app takes its parameters in the path.
        assertTrue(page, page.startsWith("https://map.baidu.com/mobile/webapp/index/streetview/"));
        assertTrue(page, page.endsWith("&pid=09002200121902131234567890A"));
    }

    @Test
    public void offlinePoiDetailStreetButtonShowsOnlyTheMessage() {
        MainActivity main = AppFlow.startMain();
        PoiBean poi = new PoiBean();
        poi.setName("天安门");
        poi.setLatitude(LAT);
        poi.setLongitude(LNG);
        PoiDetailActivity.startIntent(main, poi);
        PoiDetailActivity detail = AppFlow.open(AppFlow.nextScreen(main));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        detail.findViewById(R.id.text_street).performClick();
        Intent street = AppFlow.nextScreen(detail);
        assertEquals(LAT, ((PoiBean) street.getParcelableExtra("poi")).getLatitude(), 0);
        PanoramaActivity panorama = AppFlow.open(street);
        AppFlow.run(500);

        TextView tip = panorama.findViewById(R.id.tvTip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("网络未连接", tip.getText().toString());
        assertTrue(requests.isEmpty());
        assertEquals(0, ((LinearLayout) panorama.findViewById(R.id.web_layout)).getChildCount());
    }
}

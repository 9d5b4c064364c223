/*
 * Robolectric tests of street view reached from the map's POI sheet and from the POI detail
 * screen. Before each test a local StreetDataServer starts, and the JVM's HTTP proxy properties
 * point at it. After each test those properties are put back and the server stops. The panoramaId
 * helper opens PanoramaActivity, waits while its tip shows and reads the panorama id from the end
 * of the URL its WebView loads. Three cases are checked: a panorama for a tapped POI, a panorama
 * for detail places (or an empty id where none is near), and the offline message with no WebView.
 */
package com.zalvevex.streetview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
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

import streetdata.StreetDataServer;

/**
 * Street view from the map's POI sheet and from POI detail. Baidu's street-data service is played
 * by its stand-in, which the JVM's HTTP proxy setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public class StreetViewTest {
    // 天安门 in the place data, GCJ-02.
    private static final double LAT = 39.908692, LNG = 116.397477;

    /**
     * The proxy values in effect before the test, saved so the after-step can put them back.
     */
    private StreetDataServer server;
    private String proxyHost, proxyPort;

    @Before
    public void startStreetDataService() throws Exception {
        server = new StreetDataServer();
        proxyHost = System.getProperty("http.proxyHost");
        proxyPort = System.getProperty("http.proxyPort");
        // HTTP requests from the app then go through loopback to the server's own port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stopStreetDataService() {
        restore("http.proxyHost", proxyHost);
        restore("http.proxyPort", proxyPort);
        // Properties are restored before the server stops, so nothing keeps pointing at a closed
        // port.
        server.stop();
    }

    /**
     * A property that was unset before the test is cleared rather than set to null.
     */
    private static void restore(String key, String value) {
        if (value == null) System.clearProperty(key);
        else System.setProperty(key, value);
    }

    /** Opens the street view the intent names and returns the panorama id its page loads. */
    private static String panoramaId(Intent street) {
        PanoramaActivity panorama = AppFlow.open(street);
        // Waits at most 50 × 100 ms, about 5 s of scheduler time, for the tip to go away before
        // reading the page.
        for (int i = 0; i < 50 && panorama.findViewById(R.id.tvTip).getVisibility() == View.VISIBLE; i++) {
            AppFlow.run(100);
        }
        LinearLayout web = panorama.findViewById(R.id.web_layout);
        // Exactly one WebView is added once the panorama is known.
        assertEquals(1, web.getChildCount());
        String page = shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl();
        // Baidu's mobile web app takes its parameters in the path.
        assertTrue(page, page.startsWith("https://map.baidu.com/mobile/webapp/index/streetview/"));
        // The id is the text after the last &pid=, the marker's 5 characters skipped; a URL ending
        // in &pid= gives an empty id.
        return page.substring(page.lastIndexOf("&pid=") + 5);
    }

    /**
     * Opens the detail screen for a place, clicks its street button and checks that the
     * street-view intent carries the same POI under poi.
     */
    private static Intent detailStreet(MainActivity main, String name, double lat, double lng) {
        PoiDetailActivity.startIntent(main, AppFlow.place(name, lat, lng));
        PoiDetailActivity detail = AppFlow.open(AppFlow.nextScreen(main));
        detail.findViewById(R.id.text_street).performClick();
        Intent street = AppFlow.nextScreen(detail);
        assertEquals(name, ((PoiBean) street.getParcelableExtra("poi")).getName());
        return street;
    }

    @Test
    public void poiSheetPanoramaButtonShowsTheStreetViewOfThePoi() {
        MainActivity main = AppFlow.startMain();
        MapView mapView = main.findViewById(R.id.mapView);
        // At zoom 17, centred on the place, a tap at the map's centre lands on 天安门.
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(LAT, LNG), 17));
        // Held only 50 ms, the press is a tap, which opens the POI sheet.
        AppFlow.press(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f, 50);
        AppFlow.run(500);
        assertEquals("天安门", ((TextView) main.findViewById(R.id.tvPoiName)).getText().toString());

        main.findViewById(R.id.tvPanorama).performClick();
        assertEquals("09002200011601010000000001A", panoramaId(AppFlow.nextScreen(main)));
    }

    @Test
    public void poiDetailStreetButtonShowsThePlacesPanoramaOrNoneWhereNoneIsNear() {
        MainActivity main = AppFlow.startMain();
        assertEquals("09002200011601010000000002A", panoramaId(detailStreet(main, "故宫博物院", 39.916527, 116.397128)));
        // No panorama is near this place, so the page's URL carries an empty pid.
        assertEquals("", panoramaId(detailStreet(main, "北京动物园", 39.9386, 116.3368)));
    }

    @Test
    public void offlinePoiDetailStreetButtonShowsOnlyTheMessage() {
        MainActivity main = AppFlow.startMain();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the panorama screen shows only its tip.
        shadowOf(cm).setActiveNetworkInfo(null);
        PanoramaActivity panorama = AppFlow.open(detailStreet(main, "天安门", LAT, LNG));
        AppFlow.run(500);

        TextView tip = panorama.findViewById(R.id.tvTip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("网络未连接", tip.getText().toString());
        // No WebView is added when there is no network.
        assertEquals(0, ((LinearLayout) panorama.findViewById(R.id.web_layout)).getChildCount());
    }
}

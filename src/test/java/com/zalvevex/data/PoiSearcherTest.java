package com.zalvevex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalvevex.AppFlow;
import com.zalvevex.MyApplication;
import com.zalvevex.model.PoiBean;
import com.zalvevex.search2.PoiResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The app's search core over the AMap search API: keyword in a city, paged, and around a point. */
@RunWith(RobolectricTestRunner.class)
public class PoiSearcherTest {

    /** What one search reported: its list and "data:tag" / "none:tag". */
    private static class Result implements PoiResultCallback {
        List<PoiBean> list = new ArrayList<>();
        String reported;

        @Override public void setSearchResult(List<PoiBean> l) { list = l; }
        @Override public void onShowData(String tag) { reported = "data:" + tag; }
        @Override public void onNoData(String tag) { reported = "none:" + tag; }
        @Override public void onMessage(String message) { reported = "message:" + message; }
    }

    private static Result wait(Result r) {
        AppFlow.run(100);
        return r;
    }

    /** Great-circle distance in metres (haversine), computed apart from the SDK. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    @Test
    public void keywordInACityIsPagedTwentyAPageFromPageOne() {
        PoiSearcher searcher = new PoiSearcher(MyApplication.getInstance());
        List<PoiBean> all = new ArrayList<>();
        for (int page = 1; page <= 2; page++) {
            Result r = new Result();
            searcher.searchInCity("街", "北京", "", page, r);
            assertEquals("data:search", wait(r).reported);
            assertEquals(page == 1 ? 20 : 7, r.list.size());
            all.addAll(r.list);
        }
        for (PoiBean p : all) {
            assertEquals("北京市", p.getCity());
            assertTrue(p.getName() + p.getAddress(), (p.getName() + p.getAddress()).contains("街"));
        }
        Result past = new Result();
        searcher.searchInCity("街", "北京", "", 3, past);
        assertEquals("none:search", wait(past).reported);
        Result elsewhere = new Result();
        searcher.searchInCity("街", "上海", "", 1, elsewhere);
        assertEquals("none:search", wait(elsewhere).reported);
    }

    @Test
    public void nearbySearchKeepsToItsRadiusNearestFirst() {
        PoiBean tiananmen = new PoiBean();
        tiananmen.setLatitude(39.908692);
        tiananmen.setLongitude(116.397477);
        PoiSearcher searcher = new PoiSearcher(MyApplication.getInstance());
        Result parks = new Result();
        searcher.searchNearby(tiananmen, "公园", "", 1, parks, "near");
        assertEquals("data:near", wait(parks).reported);
        assertEquals(3, parks.list.size());
        double last = 0;
        for (PoiBean p : parks.list) {
            double d = metres(39.908692, 116.397477, p.getLatitude(), p.getLongitude());
            assertTrue(p.getName() + " " + d, d <= 5000 && d >= last);
            last = d;
        }
        // 颐和园 (and 颐和园路) lie 10 km and more away.
        Result far = new Result();
        searcher.searchNearby(tiananmen, "颐和园", "", 1, far, "near");
        assertEquals("none:near", wait(far).reported);
    }
}

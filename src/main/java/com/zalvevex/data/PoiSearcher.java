/*
 * Turns keyword, nearby and coordinate queries into AMap PoiSearch or GeocodeSearch requests and
 * maps their results to PoiBean lists for a PoiResultCallback. The public methods only choose the
 * query, bound, radius and tag. poiSearch runs keyword queries with a fixed page size. regeocode
 * builds one entry for the point itself plus, optionally, the places around it, and both paths end
 * in deliver. A non-success result code or an exception while building the search goes to
 * onMessage instead. The callback must stay usable until the asynchronous reply arrives.
 */
package com.zalvevex.data;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zalvevex.model.PoiBean;
import com.zalvevex.search2.PoiResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Place search and reverse geocoding over AMap's search SDK. Pages start at 1 with 20 results a
 * page. Results arrive on the main thread: setSearchResult(list) then onShowData(tag), or
 * onNoData(tag) when nothing is found.
 */
public class PoiSearcher {
    /**
     * Set on every keyword query in poiSearch, so a page holds at most this many results.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Radii are in metres: 5 km for nearby searches, 1 km when a reverse geocode also lists
     * places, and 200 m for a bare point.
     */
    private static final int NEARBY_RADIUS = 5000;
    private static final int AROUND_RADIUS = 1000;
    private static final int POINT_RADIUS = 200;

    private final Context context;

    public PoiSearcher(Context context) {
        // Keeps the application context, so a searcher that outlives an activity does not hold
        // that activity.
        this.context = context.getApplicationContext();
    }

    /** Keyword (and optional type code) in a city, tag "search". */
    public void searchInCity(String keyword, String city, String typeCode, int page, PoiResultCallback cb) {
        // A null bound leaves the search limited only by the city named in the query.
        poiSearch(new PoiSearch.Query(keyword, typeCode, city), null, page, cb, "search");
    }

    /** Keyword (and optional type code) around a centre, nearest first. */
    public void searchNearby(PoiBean centre, String keyword, String typeCode, int page, PoiResultCallback cb, String tag) {
        PoiSearch.SearchBound bound = new PoiSearch.SearchBound(
                new LatLonPoint(centre.getLatitude(), centre.getLongitude()), NEARBY_RADIUS);
        // The city is empty because the circular bound, not a city, limits this search.
        poiSearch(new PoiSearch.Query(keyword, typeCode, ""), bound, page, cb, tag);
    }

    /**
     * The address of a point as the first result, then, when withPois, the places around it. The
     * page is always the first: the places around a point come in one list.
     */
    public void reverseGeocodeWithTag(double lat, double lng, int page, boolean withPois, String tag, PoiResultCallback cb) {
        // withPois widens the radius from 200 to 1000 m, so the places around the point are looked
        // up in a larger circle.
        regeocode(lat, lng, withPois ? AROUND_RADIUS : POINT_RADIUS, withPois, tag, cb);
    }

    /** A typed coordinate: the point itself, then the places within radius metres (none for 0). */
    public void searchByCoordinate(double lat, double lng, int radius, PoiResultCallback cb) {
        // A radius of 0 or less falls back to 200 m and turns the place list off, so only the
        // point itself is returned. A radius of 500, for example, asks for places within 500 m.
        regeocode(lat, lng, radius > 0 ? radius : POINT_RADIUS, radius > 0, "search", cb);
    }

    private void poiSearch(PoiSearch.Query query, PoiSearch.SearchBound bound, int page,
                           final PoiResultCallback cb, final String tag) {
        // Page size and number are set on the query before PoiSearch is built from it.
        query.setPageSize(PAGE_SIZE);
        query.setPageNum(page);
        try {
            PoiSearch search = new PoiSearch(context, query);
            if (bound != null) {
                search.setBound(bound);
            }
            search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int rCode) {
                    // Any non-success code ends the request with onMessage only; neither onNoData
                    // nor onShowData is called.
                    if (rCode != AMapException.CODE_AMAP_SUCCESS) {
                        cb.onMessage("搜索失败，错误码：" + rCode);
                        return;
                    }
                    List<PoiBean> list = new ArrayList<>();
                    // A successful reply with no places is not an error: the empty list goes to
                    // deliver, which reports onNoData.
                    if (result != null && result.getPois() != null) {
                        for (PoiItem item : result.getPois()) {
                            list.add(toPoiBean(item));
                        }
                    }
                    deliver(list, cb, tag);
                }
            });
            // Returns at once and the listener fires later. The catch below covers only building
            // or starting the search, not handling the reply.
            search.searchPOIAsyn();
        } catch (Exception e) {
            cb.onMessage("搜索失败：" + e.getMessage());
        }
    }

    private void regeocode(final double lat, final double lng, int radius, final boolean withPois,
                           final String tag, final PoiResultCallback cb) {
        try {
            GeocodeSearch search = new GeocodeSearch(context);
            search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    if (rCode != AMapException.CODE_AMAP_SUCCESS) {
                        cb.onMessage("地址解析失败，错误码：" + rCode);
                        return;
                    }
                    List<PoiBean> list = new ArrayList<>();
                    // A null result or a null address gives an empty list, so deliver reports
                    // onNoData.
                    RegeocodeAddress address = result == null ? null : result.getRegeocodeAddress();
                    if (address != null) {
                        List<PoiItem> pois = address.getPois();
                        PoiBean point = new PoiBean();
                        point.setLatitude(lat);
                        point.setLongitude(lng);
                        point.setAddress(address.getFormatAddress());
                        // The formatted address names the point. Only when it is empty does the
                        // first nearby place's title stand in.
                        String name = address.getFormatAddress();
                        if (TextUtils.isEmpty(name) && pois != null && !pois.isEmpty()) {
                            name = pois.get(0).getTitle();
                        }
                        point.setName(name);
                        // Municipalities report no city: the province names it.
                        point.setCity(TextUtils.isEmpty(address.getCity()) ? address.getProvince() : address.getCity());
                        point.setAdcode(address.getAdCode());
                        // The point is dropped when no name could be found, so the list may then
                        // begin with a place rather than the point.
                        if (!TextUtils.isEmpty(point.getName())) {
                            list.add(point);
                        }
                        // Places are appended only when withPois is set, even though the reply
                        // also carries them when it is not. Without withPois the list holds at
                        // most the point.
                        if (withPois && pois != null) {
                            for (PoiItem item : pois) {
                                list.add(toPoiBean(item));
                            }
                        }
                    }
                    deliver(list, cb, tag);
                }
            });
            search.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(lat, lng), radius, GeocodeSearch.AMAP));
        } catch (Exception e) {
            cb.onMessage("地址解析失败：" + e.getMessage());
        }
    }

    private static void deliver(List<PoiBean> list, PoiResultCallback cb, String tag) {
        // setSearchResult is called only with a non-empty list, and always before onShowData, so
        // the data is in place when the callback is told to show it.
        if (list.isEmpty()) {
            cb.onNoData(tag);
        } else {
            cb.setSearchResult(list);
            cb.onShowData(tag);
        }
    }

    private static PoiBean toPoiBean(PoiItem item) {
        PoiBean bean = new PoiBean();
        bean.setUid(item.getPoiId());
        bean.setName(item.getTitle());
        bean.setAddress(item.getSnippet());
        // Reads coordinates from the item's LatLonPoint, which must be non-null.
        bean.setLatitude(item.getLatLonPoint().getLatitude());
        bean.setLongitude(item.getLatLonPoint().getLongitude());
        bean.setCity(item.getCityName());
        bean.setAdcode(item.getAdCode());
        return bean;
    }
}

// Stand-in for AMap's PoiSearch: keyword/type/city/radius search over amap_places.json, pages from 1, posted to the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }

    public static class Query {
        private final String query, category, city;
        private int pageSize = 20, pageNum = 1;

        public Query(String query, String category, String city) {
            this.query = query == null ? "" : query.trim();
            this.category = category == null ? "" : category.trim();
            this.city = city == null ? "" : city.trim();
        }

        public void setPageSize(int size) { pageSize = Math.max(1, Math.min(50, size)); }
        /** Pages start at 1. */
        public void setPageNum(int num) { pageNum = Math.max(1, num); }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * This stub never throws and ignores the context. AMap's constructor throws AMapException when
     * the privacy agreement has not been recorded.
     */
    public PoiSearch(Context context, Query query) throws AMapException { this.query = query; }
    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }
    public void setBound(SearchBound bound) { this.bound = bound; }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        // The search runs on the main thread, using the query and bound captured when this method
        // was called. AMap runs the request off the main thread and only delivers the result
        // there.
        handler.post(() -> {
            PoiResult result = search(q, b);
            if (listener != null) {
                listener.onPoiSearched(result, result == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /**
     * A place matches when its type is under the query's type code (if any) and the keyword (if any) is
     * in its name or address, or names a category of its type. With a bound: within the radius, nearest
     * first, city ignored. Else in the city (any city when none).
     */
    private static PoiResult search(Query q, SearchBound b) {
        if (q == null || (q.query.isEmpty() && q.category.isEmpty()) || (b != null && b.center == null)) return null;
        List<String> codes = PlaceData.categoryCodes(q.query);
        List<PlaceData.Place> byName = new ArrayList<>(), byOther = new ArrayList<>();
        final Map<PlaceData.Place, Integer> distances = new LinkedHashMap<>();
        for (PlaceData.Place p : PlaceData.places()) {
            if (!q.category.isEmpty() && !PlaceData.typeMatches(p.type, q.category)) continue;
            boolean name = !q.query.isEmpty() && p.name.contains(q.query);
            boolean other = q.query.isEmpty() || p.address.contains(q.query);
            for (String c : codes) other |= PlaceData.typeMatches(p.type, c);
            if (!name && !other) continue;
            if (b != null) {
                int d = (int) Math.round(PlaceData.distance(b.center.getLatitude(), b.center.getLongitude(), p.lat, p.lng));
                if (d > b.range) continue;
                distances.put(p, d);
            } else if (!PlaceData.cityMatches(p.city, q.city)) {
                continue;
            }
            (name ? byName : byOther).add(p);
        }
        List<PlaceData.Place> hits = new ArrayList<>(byName);
        hits.addAll(byOther);
        if (b != null) hits.sort((x, y) -> Integer.compare(distances.get(x), distances.get(y)));
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = (q.pageNum - 1) * q.pageSize;
        for (int i = from; i < hits.size() && i < from + q.pageSize; i++) {
            Integer d = distances.get(hits.get(i));
            page.add(PoiItem.of(hits.get(i), d == null ? -1 : d));
        }
        return new PoiResult(page);
    }
}

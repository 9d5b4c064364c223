// Stand-in for AMap's GeocodeSearch: reverse geocoding over the stand-in place data, posted to the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    /**
     * This stub never throws. AMap's constructor throws AMapException when the privacy agreement
     * has not been recorded.
     */
    public GeocodeSearch(Context context) throws AMapException { this.context = context; }
    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        // The whole lookup runs on the main thread when the posted task runs. AMap does the query
        // off the main thread and only delivers the callback on it.
        handler.post(() -> {
            if (listener == null) return;
            if (query == null || query.getPoint() == null) {
                listener.onRegeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                return;
            }
            LatLng p = new LatLng(query.getPoint().getLatitude(), query.getPoint().getLongitude());
            if (GPS.equals(query.getLatLonType())) {
                p = new CoordinateConverter(context).from(CoordinateConverter.CoordType.GPS).coord(p).convert();
            }
            PlaceData.Address a = PlaceData.describe(p.latitude, p.longitude);
            RegeocodeAddress address = new RegeocodeAddress();
            address.formatAddress = a.formatted;
            address.province = a.province;
            address.city = a.city;
            address.adCode = a.adcode;
            for (PlaceData.Place place : PlaceData.places()) {
                int d = (int) Math.round(PlaceData.distance(p.latitude, p.longitude, place.lat, place.lng));
                if (d <= query.getRadius()) address.pois.add(PoiItem.of(place, d));
            }
            address.pois.sort((x, y) -> Integer.compare(x.getDistance(), y.getDistance()));
            listener.onRegeocodeSearched(new RegeocodeResult(address), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}

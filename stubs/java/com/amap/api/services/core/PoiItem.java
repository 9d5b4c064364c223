// Stand-in for AMap's PoiItem: one place found by search or reverse geocoding.
package com.amap.api.services.core;

public class PoiItem {
    private final String poiId, title, snippet;
    private final LatLonPoint latLonPoint;
    private String cityName = "", adCode = "";
    private int distance = -1;

    public PoiItem(String id, LatLonPoint point, String title, String snippet) {
        this.poiId = id;
        this.latLonPoint = point;
        this.title = title;
        this.snippet = snippet;
    }

    /** Stand-in only: a PoiItem for a data-file place; distance -1 when not measured. */
    public static PoiItem of(PlaceData.Place p, int distance) {
        PoiItem item = new PoiItem(p.id, new LatLonPoint(p.lat, p.lng), p.name, p.address);
        item.cityName = p.city.name;
        item.adCode = p.adcode;
        item.distance = distance;
        return item;
    }

    public String getPoiId() { return poiId; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public LatLonPoint getLatLonPoint() { return latLonPoint; }
    public String getCityName() { return cityName; }
    public String getAdCode() { return adCode; }
    public int getDistance() { return distance; }

    @Override
    public String toString() { return title; }
}

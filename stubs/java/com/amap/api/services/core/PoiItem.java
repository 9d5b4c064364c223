// Stand-in for AMap's PoiItem: one place found by search or reverse geocoding.
package com.amap.api.services.core;

public class PoiItem {
    private final String poiId, title, snippet;
    private final LatLonPoint latLonPoint;
    private String provinceName = "", cityName = "", cityCode = "", adName = "", adCode = "", typeCode = "", typeDes = "";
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
        item.provinceName = p.city.province;
        item.cityName = p.city.name;
        item.cityCode = p.city.citycode;
        item.adName = p.district();
        item.adCode = p.adcode;
        item.typeCode = p.type;
        item.typeDes = PlaceData.typeName(p.type);
        item.distance = distance;
        return item;
    }

    public String getPoiId() { return poiId; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public LatLonPoint getLatLonPoint() { return latLonPoint; }
    public String getProvinceName() { return provinceName; }
    public String getCityName() { return cityName; }
    public String getCityCode() { return cityCode; }
    public String getAdName() { return adName; }
    public String getAdCode() { return adCode; }
    public String getTypeCode() { return typeCode; }
    public String getTypeDes() { return typeDes; }
    public int getDistance() { return distance; }
    public void setDistance(int distance) { this.distance = distance; }

    @Override
    public String toString() {
        return title;
    }
}

// Stand-in for AMap's RegeocodeAddress: the address at a point and the places around it.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    String formatAddress = "", province = "", city = "", adCode = "";
    final List<PoiItem> pois = new ArrayList<>();

    public String getFormatAddress() { return formatAddress; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getAdCode() { return adCode; }
    /** Places within the query radius, nearest first. */
    public List<PoiItem> getPois() { return pois; }
}

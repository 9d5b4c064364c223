// Stand-in for AMap's NaviPoi: a named navigation end point.
package com.amap.api.navi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

/**
 * The poi id is parcelled but has no getter here; AMap's NaviPoi has getPoiId.
 */
public class NaviPoi implements Parcelable {
    private final String name, poiId;
    private final LatLng coordinate;

    public NaviPoi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    public String getName() { return name; }
    public LatLng getCoordinate() { return coordinate; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(coordinate, flags);
        dest.writeString(poiId);
    }

    public static final Creator<NaviPoi> CREATOR = new Creator<NaviPoi>() {
        public NaviPoi createFromParcel(Parcel in) { return new NaviPoi(in.readString(), in.readParcelable(LatLng.class.getClassLoader()), in.readString()); }

        public NaviPoi[] newArray(int size) { return new NaviPoi[size]; }
    };
}

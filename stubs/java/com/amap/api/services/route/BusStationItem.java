// Stand-in for AMap's BusStationItem: a stop where a bus plan boards or alights.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class BusStationItem implements Parcelable {
    private final String busStationId, busStationName;
    private final LatLonPoint latLonPoint;

    BusStationItem(String id, String name, LatLonPoint point) {
        busStationId = id;
        busStationName = name;
        latLonPoint = point;
    }

    public String getBusStationId() { return busStationId; }
    public String getBusStationName() { return busStationName; }
    public LatLonPoint getLatLonPoint() { return latLonPoint; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(busStationId);
        dest.writeString(busStationName);
        dest.writeParcelable(latLonPoint, flags);
    }

    public static final Creator<BusStationItem> CREATOR = new Creator<BusStationItem>() {
        public BusStationItem createFromParcel(Parcel in) {
            return new BusStationItem(in.readString(), in.readString(), in.readParcelable(LatLonPoint.class.getClassLoader()));
        }

        public BusStationItem[] newArray(int size) { return new BusStationItem[size]; }
    };
}

// Stand-in for AMap's RouteBusLineItem: the bus or subway ride of a bus plan step.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteBusLineItem implements Parcelable {
    private final String busLineName;
    private final BusStationItem departureBusStation, arrivalBusStation;
    private final int passStationNum;
    private final List<LatLonPoint> polyline;

    RouteBusLineItem(String name, BusStationItem departure, BusStationItem arrival, int passStationNum) {
        busLineName = name;
        departureBusStation = departure;
        arrivalBusStation = arrival;
        this.passStationNum = passStationNum;
        // The ride's line is just the two stops, unlike AMap, whose bus line polyline traces the
        // route the vehicle takes between them.
        polyline = new ArrayList<>();
        polyline.add(departure.getLatLonPoint());
        polyline.add(arrival.getLatLonPoint());
    }

    private RouteBusLineItem(Parcel in) {
        busLineName = in.readString();
        departureBusStation = in.readParcelable(BusStationItem.class.getClassLoader());
        arrivalBusStation = in.readParcelable(BusStationItem.class.getClassLoader());
        passStationNum = in.readInt();
        polyline = in.createTypedArrayList(LatLonPoint.CREATOR);
    }

    public String getBusLineName() { return busLineName; }
    public BusStationItem getDepartureBusStation() { return departureBusStation; }
    public BusStationItem getArrivalBusStation() { return arrivalBusStation; }
    public int getPassStationNum() { return passStationNum; }
    public List<LatLonPoint> getPolyline() { return polyline; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(busLineName);
        dest.writeParcelable(departureBusStation, flags);
        dest.writeParcelable(arrivalBusStation, flags);
        dest.writeInt(passStationNum);
        dest.writeTypedList(polyline);
    }

    public static final Creator<RouteBusLineItem> CREATOR = new Creator<RouteBusLineItem>() {
        public RouteBusLineItem createFromParcel(Parcel in) { return new RouteBusLineItem(in); }
        public RouteBusLineItem[] newArray(int size) { return new RouteBusLineItem[size]; }
    };
}

// Stand-in for AMap's BusStep: a walk followed by a ride (the last step is a walk only).
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the walk and bus lines; AMap's BusStep also carries entrance, exit, railway and taxi
 * parts.
 */
public class BusStep implements Parcelable {
    private final RouteBusWalkItem walk;
    private final List<RouteBusLineItem> busLines;

    BusStep(RouteBusWalkItem walk, List<RouteBusLineItem> busLines) {
        this.walk = walk;
        this.busLines = busLines;
    }

    private BusStep(Parcel in) {
        walk = in.readParcelable(RouteBusWalkItem.class.getClassLoader());
        busLines = in.createTypedArrayList(RouteBusLineItem.CREATOR);
    }

    public RouteBusWalkItem getWalk() { return walk; }
    public List<RouteBusLineItem> getBusLines() { return busLines == null ? new ArrayList<>() : busLines; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(walk, flags);
        dest.writeTypedList(busLines);
    }

    public static final Creator<BusStep> CREATOR = new Creator<BusStep>() {
        public BusStep createFromParcel(Parcel in) { return new BusStep(in); }
        public BusStep[] newArray(int size) { return new BusStep[size]; }
    };
}

// Stand-in for AMap's BusRouteResult: the public-transport plans between two points.
package com.amap.api.services.route;

import android.os.Parcel;

import java.util.List;

/**
 * Keeps only the plans and end points; AMap's BusRouteResult also has getTaxiCost and getBusQuery.
 */
public class BusRouteResult extends RouteResult {
    private final List<BusPath> paths;

    BusRouteResult(RouteSearch.BusRouteQuery query, List<BusPath> paths) {
        this.paths = paths;
        setStartPos(query.getFromAndTo().getFrom());
        setTargetPos(query.getFromAndTo().getTo());
    }

    private BusRouteResult(Parcel in) {
        super(in);
        paths = in.createTypedArrayList(BusPath.CREATOR);
    }

    public List<BusPath> getPaths() { return paths; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(paths);
    }

    public static final Creator<BusRouteResult> CREATOR = new Creator<BusRouteResult>() {
        public BusRouteResult createFromParcel(Parcel in) { return new BusRouteResult(in); }
        public BusRouteResult[] newArray(int size) { return new BusRouteResult[size]; }
    };
}

// Stand-in for AMap's BusRouteResult: the public-transport plans between two points.
package com.amap.api.services.route;

import android.os.Parcel;

import java.util.List;

public class BusRouteResult extends RouteResult {
    private final List<BusPath> paths;
    private RouteSearch.BusRouteQuery busQuery;

    BusRouteResult(RouteSearch.BusRouteQuery query, List<BusPath> paths) {
        busQuery = query;
        this.paths = paths;
        setStartPos(query.getFromAndTo().getFrom());
        setTargetPos(query.getFromAndTo().getTo());
    }

    private BusRouteResult(Parcel in) {
        super(in);
        paths = in.createTypedArrayList(BusPath.CREATOR);
    }

    public List<BusPath> getPaths() { return paths; }
    /** Null once the result went through a Parcel. */
    public RouteSearch.BusRouteQuery getBusQuery() { return busQuery; }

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

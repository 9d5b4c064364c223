// Stand-in internal base of AMap's DriveStep/WalkStep/RideStep: one instruction of a route.
package com.amap.api.services.route;

import android.os.Parcel;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

abstract class RouteStep {
    private String instruction = "";
    private List<LatLonPoint> polyline = new ArrayList<>();

    RouteStep(RoutePlanner.Leg leg) {
        instruction = leg.instruction;
        // Each step's line holds only its two ends; AMap's step polylines follow the road.
        polyline.add(new LatLonPoint(leg.from[0], leg.from[1]));
        polyline.add(new LatLonPoint(leg.to[0], leg.to[1]));
    }

    RouteStep(Parcel in) {
        instruction = in.readString();
        polyline = in.createTypedArrayList(LatLonPoint.CREATOR);
    }

    void write(Parcel dest) {
        dest.writeString(instruction);
        dest.writeTypedList(polyline);
    }

    public String getInstruction() { return instruction; }
    public List<LatLonPoint> getPolyline() { return polyline; }
}

// Stand-in internal base of AMap's DriveStep/WalkStep/RideStep: one instruction of a route.
package com.amap.api.services.route;

import android.os.Parcel;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

abstract class RouteStep {
    private String instruction = "", orientation = "", road = "", action = "";
    private float distance, duration;
    private List<LatLonPoint> polyline = new ArrayList<>();

    RouteStep(RoutePlanner.Leg leg) {
        instruction = leg.instruction;
        orientation = RoutePlanner.direction(leg.heading);
        road = leg.road == null ? "" : leg.road;
        action = leg.action;
        distance = (float) leg.metres;
        duration = (float) leg.seconds;
        polyline.add(new LatLonPoint(leg.from[0], leg.from[1]));
        polyline.add(new LatLonPoint(leg.to[0], leg.to[1]));
    }

    RouteStep(Parcel in) {
        instruction = in.readString();
        orientation = in.readString();
        road = in.readString();
        action = in.readString();
        distance = in.readFloat();
        duration = in.readFloat();
        polyline = in.createTypedArrayList(LatLonPoint.CREATOR);
    }

    void write(Parcel dest) {
        dest.writeString(instruction);
        dest.writeString(orientation);
        dest.writeString(road);
        dest.writeString(action);
        dest.writeFloat(distance);
        dest.writeFloat(duration);
        dest.writeTypedList(polyline);
    }

    public String getInstruction() { return instruction; }
    public List<LatLonPoint> getPolyline() { return polyline; }
}

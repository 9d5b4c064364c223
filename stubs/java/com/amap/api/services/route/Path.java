// Stand-in for AMap's Path: length (m), duration (s) and line of a route.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Path implements Parcelable {
    private float distance;
    private long duration;
    private List<LatLonPoint> polyline = new ArrayList<>();

    public Path() {
    }

    protected Path(Parcel in) {
        distance = in.readFloat();
        duration = in.readLong();
        polyline = in.createTypedArrayList(LatLonPoint.CREATOR);
    }

    public float getDistance() { return distance; }
    public void setDistance(float distance) { this.distance = distance; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public List<LatLonPoint> getPolyline() { return polyline; }
    public void setPolyline(List<LatLonPoint> polyline) { this.polyline = polyline; }

    /** Stand-in only: fills length, duration and line from a planned route. */
    void from(RoutePlanner.Route r) {
        distance = (float) r.metres;
        duration = Math.round(r.seconds);
        polyline = new ArrayList<>();
        for (double[] p : r.points) polyline.add(new LatLonPoint(p[0], p[1]));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(distance);
        dest.writeLong(duration);
        dest.writeTypedList(polyline);
    }
}

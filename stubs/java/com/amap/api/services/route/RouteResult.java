// Stand-in for AMap's RouteResult: start and end of a planned route.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class RouteResult implements Parcelable {
    private LatLonPoint startPos, targetPos;

    public RouteResult() {
    }

    protected RouteResult(Parcel in) {
        startPos = in.readParcelable(LatLonPoint.class.getClassLoader());
        targetPos = in.readParcelable(LatLonPoint.class.getClassLoader());
    }

    public LatLonPoint getStartPos() { return startPos; }
    public void setStartPos(LatLonPoint p) { startPos = p; }
    public LatLonPoint getTargetPos() { return targetPos; }
    public void setTargetPos(LatLonPoint p) { targetPos = p; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(startPos, flags);
        dest.writeParcelable(targetPos, flags);
    }
}

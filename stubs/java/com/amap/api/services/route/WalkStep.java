// Stand-in for AMap's WalkStep.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class WalkStep extends RouteStep implements Parcelable {
    WalkStep(RoutePlanner.Leg leg) {
        super(leg);
    }

    private WalkStep(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        write(dest);
    }

    public static final Creator<WalkStep> CREATOR = new Creator<WalkStep>() {
        public WalkStep createFromParcel(Parcel in) { return new WalkStep(in); }
        public WalkStep[] newArray(int size) { return new WalkStep[size]; }
    };
}

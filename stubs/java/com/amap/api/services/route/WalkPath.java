// Stand-in for AMap's WalkPath.
package com.amap.api.services.route;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class WalkPath extends Path {
    private List<WalkStep> steps = new ArrayList<>();

    WalkPath(RoutePlanner.Route r) {
        from(r);
        for (RoutePlanner.Leg leg : r.legs) steps.add(new WalkStep(leg));
    }

    protected WalkPath(Parcel in) {
        super(in);
        steps = in.createTypedArrayList(WalkStep.CREATOR);
    }

    public List<WalkStep> getSteps() { return steps; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(steps);
    }
}

// Stand-in for AMap's BusPath: one public-transport plan.
package com.amap.api.services.route;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class BusPath extends Path {
    private float cost, walkDistance;
    private List<BusStep> steps = new ArrayList<>();

    public BusPath() {
    }

    private BusPath(Parcel in) {
        super(in);
        cost = in.readFloat();
        walkDistance = in.readFloat();
        steps = in.createTypedArrayList(BusStep.CREATOR);
    }

    public float getCost() { return cost; }
    public void setCost(float cost) { this.cost = cost; }
    public float getWalkDistance() { return walkDistance; }
    public void setWalkDistance(float d) { walkDistance = d; }
    /**
     * These two setters ignore their argument in this stub. AMap's BusPath keeps these values and
     * returns them from getBusDistance and isNightBus.
     */
    public void setBusDistance(float d) { }
    public void setNightBus(boolean nightBus) { }
    public List<BusStep> getSteps() { return steps; }
    public void setSteps(List<BusStep> steps) { this.steps = steps; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(cost);
        dest.writeFloat(walkDistance);
        dest.writeTypedList(steps);
    }

    public static final Creator<BusPath> CREATOR = new Creator<BusPath>() {
        public BusPath createFromParcel(Parcel in) { return new BusPath(in); }
        public BusPath[] newArray(int size) { return new BusPath[size]; }
    };
}

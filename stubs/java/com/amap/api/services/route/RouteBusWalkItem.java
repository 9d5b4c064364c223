// Stand-in for AMap's RouteBusWalkItem: the walk of a bus plan step.
package com.amap.api.services.route;

import android.os.Parcel;

public class RouteBusWalkItem extends WalkPath {
    RouteBusWalkItem(RoutePlanner.Route r) {
        super(r);
    }

    private RouteBusWalkItem(Parcel in) {
        super(in);
    }

    public static final Creator<RouteBusWalkItem> CREATOR = new Creator<RouteBusWalkItem>() {
        public RouteBusWalkItem createFromParcel(Parcel in) { return new RouteBusWalkItem(in); }
        public RouteBusWalkItem[] newArray(int size) { return new RouteBusWalkItem[size]; }
    };
}

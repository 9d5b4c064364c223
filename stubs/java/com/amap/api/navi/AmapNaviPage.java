// Stand-in for AMap's AmapNaviPage: opens the navigation page (the given AmapRouteActivity subclass)
// with the params; the page reports to the callback.
package com.amap.api.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.model.NaviPoi;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();
    AmapNaviParams params;
    INaviInfoCallback callback;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    /** The intent's Bundle extra "data" holds NaviPoi "start_poi" and "end_poi" (when given). */
    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback,
                                  Class<? extends AmapRouteActivity> activityClass) {
        this.params = params == null ? new AmapNaviParams() : params;
        this.callback = callback;
        Bundle data = new Bundle();
        if (this.params.getStart() != null) data.putParcelable("start_poi", naviPoi(this.params.getStart()));
        if (this.params.getEnd() != null) data.putParcelable("end_poi", naviPoi(this.params.getEnd()));
        Intent intent = new Intent(context, activityClass).putExtra("data", data);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        showRouteActivity(context, params, callback, AmapRouteActivity.class);
    }

    private static NaviPoi naviPoi(Poi p) {
        return new NaviPoi(p.getName(), p.getCoordinate(), p.getPoiId());
    }
}

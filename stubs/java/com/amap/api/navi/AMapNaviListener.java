// Stand-in for AMap's AMapNaviListener (the callbacks the stand-in AMapNavi makes).
package com.amap.api.navi;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;

/**
 * Declares only a subset of AMap's AMapNaviListener callbacks.
 */
public interface AMapNaviListener {
    void onInitNaviFailure();
    void onInitNaviSuccess();
    void onStartNavi(int type);
    void onLocationChange(AMapNaviLocation location);
    void onGetNavigationText(String text);
    void onEndEmulatorNavi();
    void onArriveDestination();
    void onCalculateRouteSuccess(AMapCalcRouteResult result);
    void onCalculateRouteFailure(AMapCalcRouteResult result);
    void onReCalculateRouteForYaw();
    void onArrivedWayPoint(int index);
    void onGpsOpenStatus(boolean enabled);
}

/*
 * AMap navigation callback whose only work is posting NaviStateEvent on the default EventBus: 2
 * when navigation starts, and 1 when the navigation page exits with code 1. Every other callback
 * is empty, and the three custom-view getters return null.
 */
package com.zalvevex.search2;

import android.view.View;

import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.zalvevex.event.NaviStateEvent;

import org.greenrobot.eventbus.EventBus;

//默认的导航组件接口暂未实现，接口提供部分功能的回调
public class NaviRouteListener implements INaviInfoCallback {
    public NaviRouteListener() {
    }

    public void onInitNaviFailure() {
    }

    public void onGetNavigationText(String s) {
    }

    public void onLocationChange(AMapNaviLocation location) {
    }

    public void onArriveDestination(boolean b) {
    }

    public void onStartNavi(int i) {
        // Posts state 2 whatever the navigation type i is.
        EventBus.getDefault().post(new NaviStateEvent(2));
    }

    public void onCalculateRouteSuccess(int[] ints) {
    }

    public void onCalculateRouteFailure(int i) {
    }

    public void onStopSpeaking() {
    }

    public void onReCalculateRoute(int i) {
    }

    public void onExitPage(int i) {
        //导航结束
        //退出界面，停止导航
        if (i == 1) {
            EventBus.getDefault().post(new NaviStateEvent(1));
        }
    }

    public void onStrategyChanged(int i) {
    }

    public View getCustomNaviView() {
        return null;
    }

    public View getCustomMiddleView() {
        return null;
    }

    public void onArrivedWayPoint(int i) {
    }

    public void onMapTypeChanged(int i) {
    }

    public void onNaviDirectionChanged(int i) {
    }

    public void onDayAndNightModeChanged(int i) {
    }

    public void onBroadcastModeChanged(int i) {
    }

    public void onScaleAutoChanged(boolean b) {
    }

    public View getCustomNaviBottomView() {
        return null;
    }
}

// Stand-in for AMap's AMapNaviViewListener (the calls the stand-in AMapNaviView makes).
package com.amap.api.navi;

public interface AMapNaviViewListener {
    /** The view is ready. */
    void onNaviViewLoaded();

    /** The exit button; return true to handle it yourself, false to let the view cancel (onNaviCancel). */
    boolean onNaviBackClick();

    /** The user left navigation. */
    void onNaviCancel();
}

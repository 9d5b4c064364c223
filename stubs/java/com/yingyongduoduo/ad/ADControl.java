// Stand-in for the ad SDK: no ad is ever shown.
package com.yingyongduoduo.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.yingyongduoduo.ad.interfaceimpl.SplashAdListener;

public class ADControl {

    /** Banner: the container is emptied and hidden. */
    public void showAd(ViewGroup container, Activity activity) {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    /** Splash: there is no ad to show, so the listener hears that it failed. */
    public void showSplashAd(Activity activity, ViewGroup container, View skipView, SplashAdListener listener) {
        if (listener != null) {
            listener.onAdFailed("无广告");
        }
    }

    public void destroy() {
    }
}

// Stand-in for the ad SDK: splash ad callbacks.
package com.yingyongduoduo.ad.interfaceimpl;

public interface SplashAdListener {
    void onAdDismissed();

    void onAdTick(long millisUntilFinished);

    void onAdFailed(String msg);

    void onAdPresent();

    void onAdClick();
}

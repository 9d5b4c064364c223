// Stand-in for the ad SDK: whether the user has rated the app.
package com.yingyongduoduo.ad;

public class AdControl {
    public static boolean isGiveHaoping;
}

/*
 * Stores map and app preferences under fixed keys through PreferenceUtils, and each getter
 * supplies the default used before a value is saved. Getters cast PreferenceUtils.get's result to
 * the type of the default, so a key must be written with the same type it is read with. Scale
 * controls, gestures and right-side controls default to on. Traffic, satellite, keep-screen-on and
 * the night style default to off.
 */
package com.zalvevex.data;

import com.zalvevex.MyApplication;
import com.zalvevex.utils.PreferenceUtils;

/**
 * Map and app settings, changed on the settings screen and read by the map screens.
 */
public class MapSettings {

    public static boolean isScaleControlsEnabled() {
        return (boolean) PreferenceUtils.get("scaleControls", true);
    }

    public static void setScaleControlsEnabled(boolean enabled) {
        PreferenceUtils.put("scaleControls", enabled);
    }

    public static boolean isZoomGesturesEnabled() {
        return (boolean) PreferenceUtils.get("zoomGestures", true);
    }

    public static void setZoomGesturesEnabled(boolean enabled) {
        PreferenceUtils.put("zoomGestures", enabled);
    }

    public static boolean isTiltGesturesEnabled() {
        return (boolean) PreferenceUtils.get("tiltGestures", true);
    }

    public static void setTiltGesturesEnabled(boolean enabled) {
        PreferenceUtils.put("tiltGestures", enabled);
    }

    public static boolean isRotateGesturesEnabled() {
        return (boolean) PreferenceUtils.get("rotateGestures", true);
    }

    public static void setRotateGesturesEnabled(boolean enabled) {
        PreferenceUtils.put("rotateGestures", enabled);
    }

    public static boolean isTrafficEnabled() {
        return (boolean) PreferenceUtils.get("traffic", false);
    }

    public static void setTrafficEnabled(boolean enabled) {
        PreferenceUtils.put("traffic", enabled);
    }

    /** 1 = day map, 2 = night map. */
    public static int getMapStyle() {
        return (int) PreferenceUtils.get("mapStyle", 1);
    }

    public static void setMapStyle(int style) {
        PreferenceUtils.put("mapStyle", style);
    }

    public static boolean isSatelliteMap() {
        return (boolean) PreferenceUtils.get("satelliteMap", false);
    }

    public static void setSatelliteMap(boolean satellite) {
        PreferenceUtils.put("satelliteMap", satellite);
    }

    /** Whether the map controls sit on the right side of the screen. */
    public static boolean isControlsOnRight() {
        return (boolean) PreferenceUtils.get("controlsOnRight", true);
    }

    public static void setControlsOnRight(boolean right) {
        PreferenceUtils.put("controlsOnRight", right);
    }

    public static void setSearchNearby(boolean nearby) {
        PreferenceUtils.put("searchNearby", nearby);
    }

    public static boolean isKeepScreenOn() {
        return (boolean) PreferenceUtils.get("keepScreenOn", false);
    }

    public static void setKeepScreenOn(boolean keepOn) {
        PreferenceUtils.put("keepScreenOn", keepOn);
    }

    /** 0 smart, 1 walk, 2 bus, 3 bike, 4 drive. */
    public static int getNavigationMode() {
        return (int) PreferenceUtils.get("navigationMode", 0);
    }

    public static void setNavigationMode(int mode) {
        PreferenceUtils.put("navigationMode", mode);
    }

    public static String getStorageDir() {
        // Returns the app's internal files directory as an absolute path. Requires
        // MyApplication.getInstance() to be set, so it cannot be called before the application
        // object exists.
        return MyApplication.getInstance().getFilesDir().getAbsolutePath();
    }
}

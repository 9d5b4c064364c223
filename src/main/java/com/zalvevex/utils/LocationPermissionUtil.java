/*
 * Handles location access. It checks whether system location is on, opens the settings screen for
 * it, and checks and requests coarse and fine location permission. The check and the request use
 * the same two-permission array. The request uses code 101, which reaches the activity's
 * permission result callback.
 */
package com.zalvevex.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalvevex.MyApplication;

public class LocationPermissionUtil {
    /**
     * Both permissions are asked for together, and one missing grant is enough for
     * shouldRequestPermission to return true.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /** True when GPS or network location is switched on in the system settings. */
    public static boolean isLocationServiceOpen() {
        LocationManager lm = (LocationManager) MyApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static void openLocationSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /** True while a location permission is not granted. */
    public static boolean shouldRequestPermission() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(MyApplication.getInstance(), permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public static void requestPermission(Activity activity) {
        // The answer arrives later in the activity's onRequestPermissionsResult with request code
        // 101, not as a return value here.
        ActivityCompat.requestPermissions(activity, PERMISSIONS, 101);
    }
}

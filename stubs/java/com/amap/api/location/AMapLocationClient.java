// Stand-in for AMap's AMapLocationClient: the device position (LocationManager) in GCJ-02 with the stand-in geocoder's address.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PlaceData;

public class AMapLocationClient {
    /** How long a single fix waits for the device to have a position, as AMap's default timeout. */
    private static final long ONCE_TIMEOUT = 30000;
    public static boolean privacyAgreed;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private AMapLocationListener listener;
    private boolean started;
    private long startTime;
    private AMapLocation last;

    /**
     * Unlike AMap's client, whose constructor throws when privacy consent has not been given, this
     * stub never reads privacyAgreed.
     */
    public AMapLocationClient(Context context) throws Exception { this.context = context.getApplicationContext(); }
    /**
     * The key is ignored here, while AMap's client passes it to its location service.
     */
    public static void setApiKey(String key) { }
    public static void updatePrivacyAgree(Context context, boolean agree) { privacyAgreed = agree; }
    public static void updatePrivacyShow(Context context, boolean shown, boolean contains) { }
    public void setLocationOption(AMapLocationClientOption option) { if (option != null) this.option = option; }
    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void startLocation() {
        started = true;
        startTime = SystemClock.uptimeMillis();
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public boolean isStarted() { return started; }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The last fix this client delivered, else the device's last known position; null when none. */
    public AMapLocation getLastKnownLocation() {
        if (last != null) return last;
        AMapLocation l = locate();
        return l.getErrorCode() == AMapLocation.LOCATION_SUCCESS ? l : null;
    }

    private void tick() {
        if (!started) return;
        AMapLocation location = locate();
        if (option.isOnceLocation()) {
            if (location.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP
                    && SystemClock.uptimeMillis() - startTime < ONCE_TIMEOUT) {
                handler.postDelayed(tick, 1000);
                return;
            }
            started = false;
        } else {
            handler.postDelayed(tick, option.getInterval());
        }
        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) last = location;
        if (listener != null) listener.onLocationChanged(location);
    }

    /**
     * Reads only the device's last known position from the GPS, network or fused provider and
     * never asks for a fresh fix, whereas AMap's client actively locates through its own service.
     */
    private AMapLocation locate() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused"};
        Location device = null;
        for (String p : providers) {
            try {
                device = lm.getLastKnownLocation(p);
            } catch (RuntimeException ignored) {
                // provider missing or not allowed
            }
            if (device != null) break;
        }
        if (device == null) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
        }
        AMapLocation l = new AMapLocation(device);
        LatLng gcj = new CoordinateConverter(context).from(CoordinateConverter.CoordType.GPS)
                .coord(new LatLng(device.getLatitude(), device.getLongitude())).convert();
        l.setLatitude(gcj.latitude);
        l.setLongitude(gcj.longitude);
        if (option.isNeedAddress()) {
            PlaceData.Address a = PlaceData.describe(gcj.latitude, gcj.longitude);
            l.setCity(a.city);
            l.setAdCode(a.adcode);
            l.setAddress(a.nearest == null ? a.formatted : a.formatted + "靠近" + a.nearest.name);
        }
        return l;
    }

    private static AMapLocation failure(int code) {
        AMapLocation l = new AMapLocation("lbs");
        l.setErrorCode(code);
        return l;
    }
}

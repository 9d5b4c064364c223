/*
 * Shows the satellites from the system's GNSS status on a radar view. onResume registers a status
 * callback on the main looper together with GPS location updates. Each status becomes a
 * SatelliteInfo list with a count of those used in the fix. onPause unregisters both, so
 * satellites are tracked only while the screen is visible.
 */
package com.zalvevex.activity;

import android.content.Context;
import android.location.GnssStatus;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.zalvevex.R;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.databinding.ActivityRadarBinding;
import com.zalvevex.model.SatelliteInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * GPS radar: the satellites Android reports, placed by azimuth and elevation, with their count.
 */
public class RadarActivity extends BaseActivity<ActivityRadarBinding> {
    private LocationManager locationManager;
    private GnssStatus.Callback gnssCallback;
    private final LocationListener locationListener = location -> {
    };

    @Override
    protected int layoutId() {
        return R.layout.activity_radar;
    }

    @Override
    protected void initView() {
        setCenterTitle("GPS雷达");
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // GnssStatus and its callback need API 24 (N); older systems get a message and nothing is
        // registered.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || locationManager == null) {
            viewBinding.radar.tvCount.setText("当前系统不支持卫星信息");
            return;
        }
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Only a message: registration still goes ahead, and the first satellite status
            // overwrites this text.
            viewBinding.radar.tvCount.setText("GPS未打开，请打开GPS");
        }
        // Built once and kept, so every resume registers and every pause unregisters the same
        // object.
        if (gnssCallback == null) {
            gnssCallback = new GnssStatus.Callback() {
                @Override
                public void onSatelliteStatusChanged(GnssStatus status) {
                    showSatellites(status);
                }
            };
        }
        try {
            // Satellites are reported only while the GPS engine runs, so GPS fixes are asked for too.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
            // The main-looper handler runs showSatellites on the UI thread, where it may touch the
            // views.
            locationManager.registerGnssStatusCallback(gnssCallback, new Handler(Looper.getMainLooper()));
        } catch (SecurityException | IllegalArgumentException e) {
            viewBinding.radar.tvCount.setText("无法获取卫星信息");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // gnssCallback stays null on the early-return path, so this check keeps the unregister
        // calls from running when nothing was registered.
        if (locationManager != null && gnssCallback != null) {
            locationManager.unregisterGnssStatusCallback(gnssCallback);
            locationManager.removeUpdates(locationListener);
        }
    }

    private void showSatellites(GnssStatus status) {
        List<SatelliteInfo> list = new ArrayList<>();
        int used = 0;
        // For example, three reported satellites with two used in the fix give "卫星数：3  定位使用：2".
        for (int i = 0; i < status.getSatelliteCount(); i++) {
            list.add(new SatelliteInfo(status.getSvid(i), status.getConstellationType(i),
                    status.getElevationDegrees(i), status.getAzimuthDegrees(i), status.getCn0DbHz(i),
                    status.hasAlmanacData(i), status.hasEphemerisData(i), status.usedInFix(i)));
            if (status.usedInFix(i)) {
                used++;
            }
        }
        viewBinding.radar.radarView.setSatellites(list);
        viewBinding.radar.tvCount.setText("卫星数：" + list.size() + "  定位使用：" + used);
    }
}

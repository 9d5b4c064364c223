/*
 * Shows a live GPS speedometer. If GPS is off, a dialog's confirm button opens the system location
 * settings, and the result returns to onActivityResult, which either starts locating or shows the
 * dialog again. Once started, an AMap location client sends a fix about every second to
 * updateLocation, which writes coordinates, altitude, current speed and the running maximum into
 * the view binding. onResume and onPause restart and stop the client, and onDestroy releases it.
 */
package com.zalvevex.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zalvevex.R;
import com.zalvevex.base.BaseFragment;
import com.zalvevex.databinding.FragmentGpsSpeedBinding;
import com.zalvevex.utils.AppConfig;
import com.zalvevex.utils.GpsUtils;

import java.text.DecimalFormat;

public class GPSSpeedFragment extends BaseFragment<FragmentGpsSpeedBinding> {
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Request code for the location settings screen; onActivityResult reacts only when the
     * returned code equals it.
     */
    private final int requestCode = 2002;

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption = null;
    private boolean firstFix = true;
    private AMapLocationListener locationListener = this::updateLocation;

    /**
     * Highest raw speed seen by this fragment instance; it starts at 0, so the first positive
     * reading sets it, and nothing resets it.
     */
    private double maxSpeed;

    @Override
    protected void initView() {
        viewBinding.speedDashboard.setRange(240,1);
        checkGpsAndLocate();
    }

    private void checkGpsAndLocate() {
        if (!GpsUtils.isGpsEnabled(requireActivity())) {
            String title = "";
            String message = "您的GPS未打开，不能进行定位，请打开GPS";
            // Cancelling does nothing, so no location client is created.
            showAlertDialog(title, message, this::openLocationSettings, GPSSpeedFragment::onGpsDialogCancel);
        } else {
            startLocationIfReady();
        }
    }

    private static void onGpsDialogCancel(DialogInterface dialog, int which) {
    }

    private void openLocationSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Started for a result so that coming back from settings lands in onActivityResult with
        // requestCode, where the GPS state is checked again.
        startActivityForResult(intent, requestCode);
    }

    public void startLocation() {
        try {
            // Any exception is only printed; if the constructor throws, locationClient stays null,
            // and the null checks in onResume and onDestroy then skip it.
            locationClient = new AMapLocationClient(requireActivity());
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(locationListener);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // A fix every second while shown, so the speed follows the movement.
            locationOption.setInterval(1000);
            locationOption.setOnceLocation(false);
            locationOption.setNoLocReqCgiEnable(true);
            locationOption.setWifiScan(false);
            locationOption.setSensorEnable(true);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听定位位置
     */
    private void updateLocation(AMapLocation location) {
        if (location != null) {
            // Fixes with any error code are ignored, so the last shown values stay on screen.
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                double altitude = location.getAltitude();
                double speed = location.getSpeed();


                DecimalFormat df = new DecimalFormat("");
                viewBinding.tvLatitude.setText(df.format(latitude));
                viewBinding.tvLongitude.setText(df.format(longitude));
                viewBinding.tvAltitude.setText("" + Math.round(altitude));

                // Example: if the rounded speed is 2.5, then 2.5 * 3600 / 1000 = 9.0, which feeds
                // both the dashboard and tvSpeedKmh.
                double roundedSpeed = AppConfig.round(speed,1);
                viewBinding.tvSpeed.setText(roundedSpeed + "");
                //换算为公里每小时
                double speedKmh = roundedSpeed * 3600 / 1000;
                viewBinding.speedDashboard.setData((float)(speedKmh));

                viewBinding.tvSpeedKmh.setText(speedKmh + "");

                // The maximum is compared on the unrounded speed, and only its label text is
                // rounded to one place; the label changes only when a new maximum is reached.
                if (speed > maxSpeed) {
                    maxSpeed = speed;
                    viewBinding.tvMaxSpeed.setText(AppConfig.round(maxSpeed,1) + "");
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restarts a client that onPause stopped; before startLocation has run the client is null
        // and nothing happens.
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.startLocation();
        }
        adControl.showAd(viewBinding.adContainer,requireActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stopLocation();
        }
    }
    /**
     * GPS监听返回
     */
    @Override
    public void onActivityResult(int requestCodeResult, int resultCode, Intent data) {
        super.onActivityResult(requestCodeResult, resultCode, data);
        if (requestCodeResult == requestCode) {
            // If the user comes back from settings with GPS still off, the dialog is shown again,
            // so the flow cycles between dialog and settings until GPS is on or the dialog is
            // cancelled.
            if (GpsUtils.isGpsEnabled(getActivity())) {
                //GPS已经打开可以获取数据
                startLocationIfReady();
            } else {
                //GPS依然没有打开弹出框
                checkGpsAndLocate();
            }
        }
    }

    private void startLocationIfReady() {
        startLocation();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_gps_speed;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the AMap client; it is null if location was never started.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }
}

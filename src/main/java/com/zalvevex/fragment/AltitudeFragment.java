/*
 * Shows barometric pressure and a one-shot location fix (latitude, longitude, rounded altitude,
 * address) from the AMap location SDK. initView looks up the pressure sensor, then starts location
 * if GPS is on; if it is off, a dialog offers the system location settings, and onActivityResult
 * checks again on return. The sensor listener is registered in onResume only while the
 * user-visible hint is set, and is unregistered in onPause. The location client is restarted on
 * resume if it exists and is stopped, stopped on pause and released in onDestroy.
 */
package com.zalvevex.fragment;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zalvevex.R;
import com.zalvevex.base.BaseFragment;
import com.zalvevex.databinding.FragmentAltitudeBinding;
import com.zalvevex.utils.GpsUtils;

import java.text.DecimalFormat;
import java.util.Objects;

public class AltitudeFragment extends BaseFragment<FragmentAltitudeBinding> {
    private static final String[] permissions = {ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};
    private AMapLocationClient locationClient;
    /**
     * Request code for the location-settings screen; onActivityResult matches it to re-check GPS.
     */
    private final int gpsRequestCode = 2002;
    private AMapLocationClientOption locationOption = null;
    private boolean permissionRequested = true;
    private SensorManager sensorManager;
    private Sensor pressureSensor;

    /**
     * Built with the fragment so each new client made in startLocation can be given the same
     * listener.
     */
    private final AMapLocationListener locationListener = location -> showLocation(location);

    /**
     * requireNonNull throws if the fragment has no activity yet. If either the manager or the
     * pressure sensor is missing, sensorManager is cleared and view c is hidden.
     */
    private void initSensor() {
        sensorManager = (SensorManager) Objects.requireNonNull(getActivity()).getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        }
        if (sensorManager == null || pressureSensor == null) {
            // A null sensorManager is the single flag that registerSensor and unregisterSensor
            // test, so a missing sensor turns both into no-ops.
            sensorManager = null;
            viewBinding.c.setVisibility(View.GONE);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_altitude;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    protected void initView() {
        initSensor();
        checkGpsAndLocate();
    }

    private void checkGpsAndLocate() {
        // The negative button does nothing, so location is not started unless GPS is turned on
        // through the settings route.
        if (!GpsUtils.isGpsEnabled(requireActivity())) {
            showAlertDialog("提示", "您的GPS未打开，不能进行定位，请打开GPS", (dialog, which) -> openLocationSettings(dialog, which), (dialog, which) -> dismissGpsDialog(dialog, which));
        } else {
            onGpsReady();
        }
    }

    private void openLocationSettings(DialogInterface dialog, int which) {
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), gpsRequestCode);
    }

    private static void dismissGpsDialog(DialogInterface dialog, int which) {

    }


    /**
     * For TYPE_PRESSURE, values[0] is in hPa and is rounded for display, e.g. 1013.6 becomes
     * "1014hPa". The type check filters events from any other sensor.
     */
    private final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
                float pressure = event.values[0];
                viewBinding.e.setText(Math.round(pressure) + "hPa");
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Makes a new client on every call. With once-location set, a single fix goes to
     * locationListener, and the 50000 ms interval has no effect on that. Any exception, such as
     * one from the client constructor, is only printed.
     */
    public void startLocation() {
        try {
            locationClient = new AMapLocationClient(requireActivity());
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(locationListener);
            // 设置定位场景，定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位间隔
            locationOption.setInterval(50000);

            locationOption.setOnceLocation(true);
            locationOption.setNoLocReqCgiEnable(true);
            // 关闭wifi扫描
            locationOption.setWifiScan(false);
            locationOption.setSensorEnable(true);

            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null location or a non-success error code leaves the last shown values in place. The
     * "#.000000" pattern always gives six decimals, e.g. 39.9042 becomes "39.904200" and 0.5
     * becomes ".500000". Altitude is rounded, e.g. 43.6 becomes "44米".
     */
    private void showLocation(AMapLocation location) {
        if (location != null) {
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                double altitude = location.getAltitude();
                DecimalFormat format = new DecimalFormat("#.000000");
                viewBinding.g.setText(format.format(latitude));
                viewBinding.h.setText(format.format(longitude));
                viewBinding.f.setText(Math.round(altitude) + "米");
                viewBinding.d.setText(location.getAddress());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            registerSensor();
        }
        // This does nothing until startLocation has made a client; after that it restarts a client
        // that onPause stopped.
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.startLocation();
        }
        // Passes view a and the activity to the inherited adControl.
        adControl.showAd(viewBinding.a, requireActivity());
    }

    private void registerSensor() {
        if (sensorManager != null && pressureSensor != null) {
            sensorManager.registerListener(sensorListener, pressureSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a running client is stopped; it is kept so onResume can start it again.
        if (locationClient != null) {
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.stopLocation();
            }
        }
        // Registration depends on getUserVisibleHint at resume; the listener is unregistered
        // whatever the hint is now, since it may have changed since then.
        unregisterSensor();
    }

    private void unregisterSensor() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not used; GPS state is read again instead. If GPS is still off, the dialog
        // comes back, and this repeats until GPS is enabled or the dialog is cancelled.
        if (requestCode == gpsRequestCode) {
            if (GpsUtils.isGpsEnabled(getActivity())) {
                onGpsReady();
            } else {
                checkGpsAndLocate();
            }
        }
    }

    private void onGpsReady() {
        startLocation();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Releases the client made by the last startLocation call, if any.
        super.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

}

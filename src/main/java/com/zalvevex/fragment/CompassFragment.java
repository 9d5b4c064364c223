/*
 * Compass screen. CompassHelper azimuth readings are posted to the UI thread to turn view b and
 * show the heading with an eight-point label. An AMap one-shot fix shows latitude and longitude
 * with hemisphere prefixes. onResume starts the sensor while the fragment is user-visible and then
 * either restarts a stopped client or goes through the permission check (API 23 and up) and the
 * GPS check to startLocation. onPause stops both. A lock button toggles view b's lock state.
 */
package com.zalvevex.fragment;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zalvevex.R;
import com.zalvevex.base.BaseFragment;
import com.zalvevex.databinding.FragmentCompassBinding;
import com.zalvevex.utils.AppConfig;
import com.zalvevex.utils.CompassHelper;
import com.zalvevex.utils.GpsUtils;
import com.zalvevex.utils.PreferenceUtils;
import com.zalvevex.utils.StatusBarUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

public class CompassFragment extends BaseFragment<FragmentCompassBinding> {

    private static final String[] permissions = {ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};
    /**
     * Last azimuth shown; 0 counts as "nothing shown yet" in updateCompass.
     */
    private float degree;
    private AMapLocationClient locationClient;
    private final int gpsRequestCode = 2002;
    private AMapLocationClientOption locationOption = null;
    private boolean permissionRequested = false;
    private CompassHelper compassHelper;
    private AMapLocationListener locationListener = location -> onLocationReceived(location);

    @Override
    public int layoutId() {
        return R.layout.fragment_compass;
    }

    @Override
    public void initView() {
        // Pads view c at the top by the status-bar height.
        viewBinding.c.setPadding(0, StatusBarUtils.getStatusBarHeight(requireActivity()), 0, 0);
        viewBinding.f.setOnClickListener(this::onLockClick);
        initCompass();
    }

    /**
     * Flips the lock first, so the colour reflects the new state: red when locked, white when
     * unlocked.
     */
    private void onLockClick(View view) {
        viewBinding.b.setLock(!viewBinding.b.isLocked());
        viewBinding.f.setTextColor(viewBinding.b.isLocked() ? Color.RED : getResources().getColor(R.color.white));
    }


    /**
     * With both permissions granted, location starts directly, without the GPS check. Otherwise
     * the request dialog appears at most once per 24 hours (86,400,000 ms, which fits in an int).
     * The time is saved when the dialog is shown, not when it is answered. With no stored time the
     * default is 0, so the first check always asks.
     */
    private void checkPermissions() {
        if (ActivityCompat.checkSelfPermission(requireActivity(), ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(requireActivity(), ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            // The stored value must be a Long, or the cast throws.
            long mLastTime = (Long) PreferenceUtils.get("com_permissionTime", 0L);
            if (System.currentTimeMillis() - mLastTime > 24 * 3600 * 1000) { // 大于24小时
                requestLocationPermission();
                PreferenceUtils.put("com_permissionTime", System.currentTimeMillis());
            }
        }
    }

    private void initCompass() {
        compassHelper = new CompassHelper(requireActivity());
        compassHelper.setAzimuthListener(createCompassListener());

    }

    private CompassHelper.AzimuthListener createCompassListener() {
        return azimuth -> onAzimuthChanged(azimuth);
    }

    private void onAzimuthChanged(float azimuth) {
        // Readings are posted to the UI thread because updateCompass changes views;
        // requireActivity throws if the fragment is detached.
        requireActivity().runOnUiThread(() -> onDegreeChanged(azimuth));
    }

    private void onDegreeChanged(float degree) {
        updateCompass(degree);
    }

    private void updateCompass(float degree) {
        // Redraws only on the first reading or when the rounded change is non-zero. From 10.2, a
        // new 10.6 gives round(-0.4) = 0 and is skipped, while 10.8 gives round(-0.6) = -1 and is
        // drawn.
        if ((this.degree == 0) || Math.abs(Math.round(this.degree - degree)) != 0) {
            this.degree = degree;

            viewBinding.b.setDegree(degree);
            String land = null;

            // Eight 45° sectors, each open at the lower bound and closed at the upper. North
            // covers ≤22.5 or ≥337.5, so 337.5 gives N because this test runs first, and any
            // negative reading also gives N. For example, 100 gives E and 202.5 gives S.
            if (22.5 >= degree || degree >= 337.5) {
                land = "N";
            } else if (22.5<degree && degree<=67.5) {
                land = "NE";
            } else if (67.5<degree && degree<=112.5) {
                land = "E";
            }else if (112.5<degree && degree<=157.5) {
                land = "SE";
            }else if (157.5<degree && degree<=202.5) {
                land = "S";
            }else if (202.5<degree && degree<=247.5) {
                land = "SW";
            }else if (247.5<degree && degree<=292.5) {
                land = "W";
            }else if (292.5<degree && degree<=337.5) {
                land = "NW";
            }

            // For example, 100.4 is shown as "100°E".
            viewBinding.d.setText(Math.round(degree) + "°" + land);
        }
    }

    /**
     * The positive button requests both location permissions through RxPermissions. The
     * subscription is handed to the inherited addDisposable. Cancel does nothing.
     */
    public void requestLocationPermission() {
        showAlertDialog("权限申请", "感谢使用，为了您更好的使用体验，请授予应用获取位置的权限，否则您可能无法正常使用，谢谢您的支持。", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Disposable disposable = new RxPermissions(CompassFragment.this).request(permissions)
                        .subscribe(granted -> handlePermissionResult(granted));
                addDisposable(disposable);
            }

            // A grant continues to the GPS check. The first denial only sets permissionRequested.
            // On a later denial where the rationale is no longer offered, the app settings page is
            // opened.
            private void handlePermissionResult(Boolean granted) {
                if (granted) {
                    checkGpsAndLocate();
                } else {
                    // 没有授权，判断是否勾选禁止后不再询问
                    if (permissionRequested && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), ACCESS_COARSE_LOCATION)) {
                        openAppSettings(requireActivity());
                    }
                    permissionRequested = true;
                }
            }
        }, new DialogInterface.OnClickListener() { // 取消
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    @Override
    public void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            requireActivity().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(requireActivity(), "请前往系统设置页开启存储权限！", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            startCompassSensor();
        }
        // The else branch runs both when no client exists and when one is already running; either
        // way it goes through permissions and startLocation again. Below API 23, permissions are
        // granted at install, so it goes straight to the GPS check.
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.startLocation();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermissions();
            } else {
                checkGpsAndLocate();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stopped whatever the visible hint is now, since it may have changed since onResume.
        stopCompassSensor();

        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    private void startCompassSensor() {
        if (compassHelper != null) {
            compassHelper.start();
        }
    }

    private void stopCompassSensor() {
        if (compassHelper != null) {
            compassHelper.stop();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored and GPS state is read again; while GPS stays off, the dialog
        // reappears.
        if (requestCode == gpsRequestCode) {
            if (GpsUtils.isGpsEnabled(requireActivity())) {
                onGpsEnabled();
            } else {
                checkGpsAndLocate();
            }
        }
    }

    private void checkGpsAndLocate() {
        if (!GpsUtils.isGpsEnabled(requireActivity())) {
            // The positive button opens location settings with gpsRequestCode; the negative button
            // does nothing, so no location starts.
            showAlertDialog("提示", "您的GPS未打开，不能进行定位，请打开GPS", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), gpsRequestCode);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        } else {
            onGpsEnabled();
        }
    }

    private void onGpsEnabled() {
        startLocation();
    }

    public void startLocation() {
        //启动定位
        try {
            // A client started earlier, e.g. on return from settings before onResume, is released.
            if (locationClient != null) {
                locationClient.onDestroy();
            }
            locationClient = new AMapLocationClient(requireActivity());
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(locationListener);
            // 设置定位场景，定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位间隔
            locationOption.setInterval(60000);

            // Once-location delivers a single fix to locationListener, so the 60000 ms interval
            // does not lead to repeated updates.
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
     * A null location or a non-success error code is ignored and leaves the last coordinates on
     * screen.
     */
    private void onLocationReceived(AMapLocation location) {
        if (location != null) {
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                updateLocation(location);
            }
        }
    }

    private void updateLocation(AMapLocation location) {
        if (location == null) return;

        double lat = location.getLatitude();
        double lon = location.getLongitude();
        // A latitude or longitude of exactly 0, or Double.MIN_VALUE (the smallest positive
        // double), counts as no real fix. Then "location_permission" is stored as false and
        // nothing is shown.
        if (lat == 0.0D || lon == 0.0D || lat == Double.MIN_VALUE || lon == Double.MIN_VALUE) {
            PreferenceUtils.put("location_permission", false);
            return;
        }


        PreferenceUtils.put("location_permission", true);
        String latStr = AppConfig.formatCoordinate(lat);
        String lonStr = AppConfig.formatCoordinate(lon);


        // The prefix follows the sign, e.g. -33.9 gives "南纬 ". The empty prefix for 0 cannot occur
        // here, because zero was rejected above.
        String latHemisphere = getLatitudeHemisphere(location.getLatitude());
        viewBinding.e.setText(latHemisphere + latStr);
        String lonHemisphere = getLongitudeHemisphere(location.getLongitude());
        viewBinding.g.setText(lonHemisphere + lonStr);

        // 停止定位
        locationClient.stopLocation();
    }

    private String getLongitudeHemisphere(double longitude) {
        if (longitude>0) {
            return "东经 ";
        } else if (longitude<0) {
            return "西经 ";
        }
        return "";
    }

    private String getLatitudeHemisphere(double latitude) {
        if (latitude>0) {
            return "北纬 ";
        } else if (latitude<0) {
            return "南纬 ";
        }
        return "";
    }
}

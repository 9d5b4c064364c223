/*
 * Displays the magnetic field. The magnetometer listener is registered in onResume and removed in
 * onPause. Each reading updates the per-axis labels, a dashboard and a pointer driven by the field
 * magnitude, and the running maximum and minimum. The sensor manager is fetched in onCreate,
 * before any onResume registration.
 */
package com.zalvevex.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.zalvevex.R;
import com.zalvevex.base.BaseFragment;
import com.zalvevex.databinding.FragmentMagneticBinding;
import com.zalvevex.utils.AppConfig;

public class MagneticFragment extends BaseFragment<FragmentMagneticBinding> {
    private SensorManager sensorManager;
    /**
     * Both extremes start at 0 and persist across pause and resume, since nothing resets them.
     */
    private double maxValue = 0;
    private double minValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSensorManager();
    }

    @Override
    public void initView() {
        viewBinding.magneticDashboard.setRangeAndUnit(500,"");
    }

    // 初始化传感器管理器
    private void initSensorManager() {
        sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
    }

    // 更新最大值
    private void updateMax(double currentValue) {
        if (currentValue > maxValue) {
            maxValue = currentValue;
            viewBinding.tvMax.setText(AppConfig.round(maxValue,2) + "");
        }
    }

     // 更新最小值
    private void updateMin(double currentValue) {
        // 0 doubles as the marker for no minimum yet, so the first reading always becomes the
        // minimum, and a stored minimum of exactly 0 is replaced by the next reading.
        if (minValue == 0 || minValue > currentValue) {
            minValue = currentValue;
            viewBinding.tvMin.setText(AppConfig.round(minValue,2) + "");
        }
    }

     // 注册地磁传感器
    private void registerSensor() {
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    // 注销地磁传感器
    private void unregisterSensor() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerSensor();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterSensor();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_magnetic;
    }

    private final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                double x = event.values[0];
                double y = event.values[1];
                double z = event.values[2];

                // 绑定 x、y、z 轴数值到 UI
                viewBinding.tvX.setText((double) Math.round(x) + "");
                // Math.round returns a long; the cast to double makes each axis label read like
                // 30.0 rather than 30, for example for a value of 29.6.
                viewBinding.tvY.setText((double) Math.round(y) + "");
                viewBinding.tvZ.setText((double) Math.round(z) + "");

                // Magnitude of the field vector; for example x = 30, y = 0, z = 40 gives sqrt(900
                // + 0 + 1600) = 50.
                double magneticFieldStrength = Math.sqrt(
                        event.values[0] * event.values[0] +
                                event.values[1] * event.values[1] +
                                event.values[2] * event.values[2]
                );

                // 设置地磁强度和指针旋转
                viewBinding.magneticDashboard.setData(Math.round(magneticFieldStrength));
                // The pointer angle is the rounded strength minus 90, so a strength of 50 rotates
                // it to -40 degrees and a strength of 90 to 0.
                viewBinding.ivPointer.setRotation(Math.round(magneticFieldStrength) - 90);

                // 更新最大值和最小值
                updateMax(magneticFieldStrength);
                updateMin(magneticFieldStrength);

                viewBinding.tvDescription.setText("");
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

}

/*
 * Shows a spirit level. The orientation sensor is registered while the fragment is resumed and
 * removed on pause, and each reading is passed to levelView as pitch and roll and printed as whole
 * degrees.
 */
package com.zalvevex.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.zalvevex.R;
import com.zalvevex.base.BaseFragment;
import com.zalvevex.databinding.FragmentGradienterBinding;

public class GradienterFragment extends BaseFragment<FragmentGradienterBinding> {
    private SensorManager sensorManager;

    private void initSensorManager() {
        sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void initView() {
        // The sensor manager is obtained only here; registerSensor and unregisterSensor skip their
        // work while it is still null.
        initSensorManager();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerSensor();
        adControl.showAd(viewBinding.adContainer,requireActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterSensor();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_gradienter;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    private void registerSensor() {
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            // SENSOR_DELAY_GAME asks for faster updates than the UI rate; the listener stays
            // registered until onPause unregisters it.
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    private void unregisterSensor() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    private final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                // values[1] is used as roll and values[2], negated, as pitch; for example
                // values[2] = 12.6 gives pitch -12.6, printed as -13 after Math.round.
                float roll = values[1];
                float pitch = -values[2];
                viewBinding.levelView.setAngles(pitch, roll);
                viewBinding.tvPitch.setText(Math.round(pitch) + "");
                viewBinding.tvRoll.setText(Math.round(roll) + "");
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

}

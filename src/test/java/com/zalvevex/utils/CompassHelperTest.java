package com.zalvevex.utils;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;

import com.zalvevex.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class CompassHelperTest {
    private final float[] heading = {Float.NaN};

    private void feed(CompassHelper helper, int type, float... values) {
        helper.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(type)).setValues(values).build());
    }

    @Test
    public void headingIsClockwiseFromNorth() {
        CompassHelper helper = new CompassHelper(MyApplication.getInstance());
        helper.setAzimuthListener(degrees -> heading[0] = degrees);
        // Lying flat; the field's horizontal part shows where north is in the phone's x/y plane.
        feed(helper, Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81f);
        feed(helper, Sensor.TYPE_MAGNETIC_FIELD, 0, 22, -40);
        assertEquals(0, heading[0], 0.5);
        feed(helper, Sensor.TYPE_MAGNETIC_FIELD, -22, 0, -40);
        assertEquals(90, heading[0], 0.5);
        feed(helper, Sensor.TYPE_MAGNETIC_FIELD, 22, 0, -40);
        assertEquals(270, heading[0], 0.5);
        feed(helper, Sensor.TYPE_MAGNETIC_FIELD, 0, -22, -40);
        assertEquals(180, heading[0], 0.5);
    }
}

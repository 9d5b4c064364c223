/*
 * Turns accelerometer and magnetometer readings into a compass heading. start() registers this
 * object for both sensors. Each event copies its three values into the matching buffer. Once both
 * buffers have been filled at least once, every later event rebuilds the rotation matrix and
 * passes the azimuth to the listener. stop() unregisters this object from both sensors.
 */
package com.zalvevex.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Heading from the accelerometer and magnetic field: degrees 0..360 clockwise from north.
 */
public class CompassHelper implements SensorEventListener {

    public interface AzimuthListener {
        void onNewAzimuth(float degrees);
    }

    private final SensorManager sensorManager;
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * These are scratch arrays reused by every event. rotation is the 3x3 matrix that
     * getRotationMatrix fills, and orientation receives azimuth, pitch and roll in radians.
     */
    private final float[] rotation = new float[9], orientation = new float[3];
    /**
     * Each flag stays false until its sensor's first reading, so no heading is computed from a
     * buffer still holding zeros.
     */
    private boolean hasGravity, hasGeomagnetic;
    private AzimuthListener listener;

    public CompassHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setAzimuthListener(AzimuthListener listener) {
        this.listener = listener;
    }

    public void start() {
        register(Sensor.TYPE_ACCELEROMETER);
        register(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    /**
     * A device without the sensor is skipped silently, and without both sensors no heading is ever
     * reported.
     */
    private void register(int type) {
        Sensor sensor = sensorManager.getDefaultSensor(type);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        // getRotationMatrix returns false when it cannot build a matrix, for example in free fall,
        // and then nothing is reported for that event.
        if (hasGravity && hasGeomagnetic && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotation, orientation);
            // Azimuth arrives in radians from -π to π. Adding 360 before the modulo maps negative
            // angles into 0..360; for example -90 degrees gives 270, which is west.
            float degrees = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
            if (listener != null) {
                listener.onNewAzimuth(degrees);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

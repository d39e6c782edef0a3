/*
 * Detects steps from the accelerometer and answers whether the device counts as moving. start
 * registers MotionSensorListener, which feeds the two moving averages and stats and stamps result
 * on each step; isMotionDetected reads result within 8-second windows; stop unregisters.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class MotionDetector {
    /**
     * 0 means no sample yet, so the first event only seeds lastMagnitude.
     */
    long lastSampleTime;
    private long detectStartTime;
    /**
     * Starts true, so a step needs the fast average to fall below the slow one before it rises
     * above it.
     */
    boolean stepPhase = true;
    float lastMagnitude;
    public boolean enabled = true;
    DetectResult result = new DetectResult();
    /**
     * Windows are in seconds: 0.2 for the fast average, 1.0 for the slow.
     */
    MovingAverage fastAverage = new MovingAverage(this, 0.2f);
    MovingAverage slowAverage = new MovingAverage(this, 1.0f);
    MotionStats stats = new MotionStats(this);
    private SensorEventListener sensorListener = new MotionSensorListener(this);
    private Sensor accelerometer;
    private SensorManager sensorManager;

    public MotionDetector(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
        if (sensorManager != null) {
            this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
    }

    public final void start() {
        try {
            Sensor sensor;
            if (this.sensorManager != null) {
                sensor = this.accelerometer;
                if (sensor != null) {
                    this.sensorManager.registerListener(this.sensorListener, sensor, SensorManager.SENSOR_DELAY_FASTEST);
                    return;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public final boolean isMotionDetected() {
        // Disabling makes every call false without touching the timers.
        if (!this.enabled) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();

        if (this.detectStartTime == 0) {
            this.detectStartTime = currentTimeMillis;
            this.result.detected = true;
            this.result.timestamp = currentTimeMillis;
            return false;
        } else if (currentTimeMillis - detectStartTime > 8000) {
            detectStartTime = currentTimeMillis;
            return false;
        } else if (!result.detected || currentTimeMillis - result.timestamp <= 3000) {
            return false;
        } else {
            return true;
        }
    }

    public final void stop() {
        try {
            if (this.sensorManager != null && this.accelerometer != null) {
                this.sensorManager.unregisterListener(this.sensorListener);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

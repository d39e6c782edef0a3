/*
 * Owns the orientation sensor and its listener. start registers the listener at the fastest rate,
 * after which every event refreshes azimuth, and stop unregisters it. Position callbacks read
 * azimuth directly, so it holds the last heading seen, or 0 before any event.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.galnotia.locationlib.ble.DirectionListener;

public final class CompassTracker {
    public float azimuth;
    public DirectionListener directionListener;
    private Sensor orientationSensor;
    private SensorManager sensorManager;
    /**
     * Built with this tracker so the listener can write back into azimuth and directionListener.
     */
    private SensorEventListener sensorListener = new CompassSensorListener(this);

    public CompassTracker(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
        SensorManager manager = this.sensorManager;
        if (manager != null) {
            // Stays null on devices without the sensor, and start and stop then do nothing.
            this.orientationSensor = manager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
    }

    public final void start() {
        try {
            Sensor sensor;
            if (this.sensorManager != null) {
                sensor = this.orientationSensor;
                if (sensor != null) {
                    this.sensorManager.registerListener(this.sensorListener, sensor, SensorManager.SENSOR_DELAY_FASTEST);
                    return;
                }
            }
        } catch (Exception e) {
            // Failures are only printed and azimuth keeps its last value.
            e.printStackTrace();
        }

    }

    public final void stop() {
        try {
            Sensor sensor;
            if (this.sensorManager != null) {
                sensor = this.orientationSensor;
                if (sensor != null) {
                    this.sensorManager.unregisterListener(this.sensorListener);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

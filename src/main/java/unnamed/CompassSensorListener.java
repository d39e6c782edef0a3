/*
 * Stores each orientation reading in its CompassTracker's public azimuth and forwards it to the
 * tracker's direction listener when one is set.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

final class CompassSensorListener implements SensorEventListener {
    private CompassTracker owner;

    CompassSensorListener(CompassTracker compassTracker) {
        this.owner = compassTracker;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // DATA_X is index 0, which holds the azimuth for orientation sensor events.
        this.owner.azimuth = sensorEvent.values[SensorManager.DATA_X];
        if (this.owner.directionListener != null) {
            this.owner.directionListener.getDirection(this.owner.azimuth);
        }
    }
}

/*
 * Turns each accelerometer event into step detection for its MotionDetector. It takes the
 * acceleration magnitude, feeds a time-weighted sample to the fast and slow averages, and spots
 * when the fast average rises above the slow one; at that moment it tests the cycle's stats
 * against step thresholds, then resets them.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

final class MotionSensorListener implements SensorEventListener {
    private MotionDetector owner;

    MotionSensorListener(MotionDetector motionDetector) {
        this.owner = motionDetector;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        MotionDetector motionDetector = this.owner;
        long currentTimeMillis = System.currentTimeMillis();
        // Length of the x, y, z acceleration vector, near 9.8 when the device is still.
        float magnitude = (float) Math.sqrt((double) ((sensorEvent.values[SensorManager.DATA_X] * sensorEvent.values[SensorManager.DATA_X])
                + (sensorEvent.values[SensorManager.DATA_Y] * sensorEvent.values[SensorManager.DATA_Y])
                + (sensorEvent.values[SensorManager.DATA_Z] * sensorEvent.values[SensorManager.DATA_Z])));

        if (motionDetector.lastSampleTime != 0) {
            // Seconds since the previous event, e.g. 1000 to 1020 ms gives 0.02; the sample's
            // value is the mean of the previous and current magnitudes.
            float elapsed = ((float) (currentTimeMillis - motionDetector.lastSampleTime)) / 1000.0f;
            Sample sample = new Sample(motionDetector, elapsed, (motionDetector.lastMagnitude + magnitude) / 2.0f);
            motionDetector.fastAverage.add(sample);
            motionDetector.slowAverage.add(sample);
            // true only when the fast average has just risen above the slow one
            boolean crossedUp = motionDetector.fastAverage.average > motionDetector.slowAverage.average;
            // On a flip crossedUp keeps its value, true on a rise and false on a fall; with no
            // flip it is forced false.
            if (crossedUp != motionDetector.stepPhase) {
                motionDetector.stepPhase = crossedUp;
            } else {
                crossedUp = false;
            }
            // Fast minus slow average; its square times duration accumulates in cubicSum.
            Sample deltaSample = new Sample(motionDetector, elapsed, motionDetector.fastAverage.average - motionDetector.slowAverage.average);

            MotionStats motionStats = motionDetector.stats;

            Sample[] samples = new Sample[]{sample, deltaSample};
            motionStats.totalTime += samples[0].duration;
            motionStats.cubicSum += (samples[1].value * samples[1].value) * samples[1].duration;
            motionStats.weightedSum += samples[0].value * samples[0].duration;

            // Extremes track sample magnitudes, not the averages.
            if (samples[0].value > motionStats.maxValue) {
                motionStats.maxValue = samples[0].value;
            }
            if (samples[0].value < motionStats.minValue) {
                motionStats.minValue = samples[0].value;
            }
            float cubicSum = motionDetector.stats.cubicSum;
            // a step: enough energy, plausible duration and sufficient peak/trough around the slow average
            if (crossedUp && cubicSum >= 0.025f && motionStats.totalTime > 0.33d && motionStats.totalTime < 2.0d && motionStats.maxValue - motionDetector.slowAverage.average > 0.2d && motionDetector.slowAverage.average - motionStats.minValue > 0.7d) {
                // Example: over 0.5 s with slow average 10.0, max 10.5 and min 9.0, both margins
                // pass (0.5 > 0.2, 1.0 > 0.7).
                motionDetector.result.detected = true;
                motionDetector.result.timestamp = currentTimeMillis;
            }
            // Every up-crossing starts a new cycle whether or not it was a step, so stats run from
            // one crossing to the next.
            if (crossedUp) {
                motionStats.cubicSum = 0.0f;
                motionStats.totalTime = 0.0f;

                motionStats.weightedSum = 0.0f;
                motionStats.maxValue = -100.0f;
                motionStats.minValue = 100.0f;
            }
        }
        // Stored after the branch so the first event also seeds the next sample.
        motionDetector.lastMagnitude = magnitude;
        motionDetector.lastSampleTime = currentTimeMillis;
    }
}

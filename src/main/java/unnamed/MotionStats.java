/*
 * Per-cycle totals and extremes, reset by MotionSensorListener after each up-crossing.
 */
package unnamed;

final class MotionStats {
    float cubicSum;
    float maxValue = -100.0f;
    float minValue = 100.0f;
    float totalTime;
    float weightedSum;

    MotionStats(MotionDetector motionDetector) {
    }
}

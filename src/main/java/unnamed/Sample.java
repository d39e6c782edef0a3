/*
 * One time slice: its length in seconds and a value over it.
 */
package unnamed;

final class Sample {
    float duration;
    float value;

    public Sample(MotionDetector motionDetector, float duration, float value) {
        this.duration = duration;
        this.value = value;
    }
}

/*
 * Whether a step was seen, and the millisecond time it was last set.
 */
package unnamed;

public final class DetectResult {
    public boolean detected;
    public long timestamp;

    @Override
    public final String toString() {
        return "DetectResult{isDetected=" + this.detected + ", timestamp=" + this.timestamp + '}';
    }
}

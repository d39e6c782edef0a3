/*
 * Keeps a duration-weighted average of recent samples over about maxWindow seconds.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Queue;

final class MovingAverage {
    float average;
    private float maxWindow;
    private float weightSum;
    private float weightedSum;
    private Queue<Sample> samples;

    public MovingAverage(MotionDetector motionDetector, float maxWindow) {
        this.maxWindow = maxWindow;
        this.samples = new LinkedList<>();
    }

    /**
     * Eviction runs only while the total already exceeds the window, before adding, so the newest
     * sample can push it past by its own duration; e.g. window 0.2 holding two 0.1 s samples keeps
     * both and adds a third.
     */
    final void add(Sample sample) {
        while (this.weightSum > this.maxWindow) {
            Sample poll = this.samples.poll();
            if (poll != null) {
                this.weightSum -= poll.duration;
                this.weightedSum -= poll.value * poll.duration;
            }
        }
        this.samples.offer(sample);
        this.weightSum += sample.duration;
        this.weightedSum += sample.value * sample.duration;
        this.average = this.weightedSum / this.weightSum;
    }
}

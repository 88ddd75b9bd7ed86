/*
 * Raises the shared blur threshold in steps as ticks add up. For the first interval ticks the
 * threshold is left as it is; after that it becomes base plus delta, then plus two deltas, then
 * plus three deltas.
 */
package util;

import app.detector.CardDetector;

public class StepSchedule {
    public int interval = 5;
    public int count = 0;
    public double step1;
    public double step2;
    public double step3;

    /**
     * Steps are computed from the threshold at construction. With base 10, delta 2 and 5 frames,
     * ticks 0-4 keep the current value, ticks 5-9 set 12, ticks 10-14 set 14, and later ones set
     * 16.
     */
    public StepSchedule(int frames, float delta) {
        interval = frames;
        step1 = CardDetector.getBlurThreshold() + delta;
        step2 = CardDetector.getBlurThreshold() + delta * 2;
        step3 = CardDetector.getBlurThreshold() + delta * 3;
    }

    public void tick() {
        double ret = count < interval ? CardDetector.getBlurThreshold()
                : count < interval * 2 ? step1
                : count < interval * 3 ? step2
                : step3;
        CardDetector.setBlurThreshold(ret);
        count++;
    }
}

/*
 * Static start time and last X/Y position shared across detections; reset sets all three to zero.
 */
package idcard;

public class IdCardStats {
    public static long startTime;
    public static float lastY;
    public static float lastX;

    public static void reset() {
        startTime = 0;
        lastX = 0;
        lastY = 0;
    }
}

/*
 * Not a library class: the numeric helpers of beacon/DistanceEstimator.
 * toInt turns its constants (seconds divided by the 1.334 s RSSI period) into sample
 * counts, rounding to the nearest whole sample: 10 s -> 7, 7 s -> 5, 18 s -> 13 and
 * 1 s -> 1, so the one-step regression window is not empty (truncating would make it 0).
 * curve and quantize are the two steps of smoothedDistance (which the app never calls):
 * curve turns the offset-shifted level into a path loss (a stronger signal is a smaller
 * loss), quantize rounds to whole steps.
 */
package numeric.util;

public final class MathFunctions {

    private MathFunctions() {
    }

    public static int toInt(double value) {
        return (int) Math.round(value);
    }

    public static double curve(double level) {
        return -level;
    }

    public static double quantize(double value) {
        return Math.rint(value);
    }
}

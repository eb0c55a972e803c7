/*
 * Not a library class: the numeric helpers of beacon/DistanceEstimator.
 * toInt turns its constants (seconds divided by the 1.334 s RSSI period) into whole sample
 * counts by dropping the fraction, as a Java (int) cast does: 10 s -> 7, 7 s -> 5, 18 s -> 13
 * and 1 s -> 0. The step window must come out 0: with 1, DeviceFilter.add removes the point of
 * an empty window (window.peek() is null) on the first reading and the RSSI reading stops; with
 * 0 the filter hands each weighted level back as it is (DistanceResult(rssi)).
 * curve and quantize are the two steps of smoothedDistance (which the app never calls):
 * curve turns the offset-shifted level into a path loss (a stronger signal is a smaller
 * loss), quantize rounds to whole steps.
 */
package numeric.util;

public final class MathFunctions {

    private MathFunctions() {
    }

    public static int toInt(double value) {
        return (int) value;
    }

    public static double curve(double level) {
        return -level;
    }

    public static double quantize(double value) {
        // rint rounds halves to the even neighbour: 2.5 -> 2, 3.5 -> 4.
        return Math.rint(value);
    }
}

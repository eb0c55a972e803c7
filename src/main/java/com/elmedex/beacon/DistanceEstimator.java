/*
 * Turns per-device RSSI readings into distance results. estimate reduces a queue of readings to
 * one value, a weighted sum when the queue holds exactly SAMPLE_COUNT readings and the median
 * otherwise, then feeds it to a DeviceFilter kept per address, which stamps each value with an
 * advancing clock. The filter, history and offset maps are static, so every instance shares them,
 * keyed by device address. reset clears an address's filter and history but keeps its map entries,
 * while remove drops the address from all three maps. sumPeakAmplitudes keeps its own rolling
 * history per device and scores large swings in weak signals.
 */
package com.elmedex.beacon;

import com.elmedex.model.Device;
import com.google.common.collect.EvictingQueue;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import numeric.util.MathFunctions;

/**
 * The maps below are static, so state is shared even if more than one instance is ever built; each
 * instance only owns its weights array.
 */
@Singleton
public class DistanceEstimator {
    // Propagation constants
    private final static double TIME_STEP = 1.334;
    /**
     * Worked out once at class load and used as the base of every value distanceFor returns.
     */
    private final static double BASE_DISTANCE = MathFunctions.toInt(7.496251874062968);
    private final static int PATH_LOSS_SLOPE = -7;
    public final static double REFERENCE_RSSI = -83;
    private final static double NEAR_RSSI = -55;
    private final static double WEAK_SIGNAL_RSSI = -80;
    private final static int UNIT_SCALE = 1;
    private final static double FIVE_SIXTHS = 5.0 / 6;

    // Distance Estimation
    private final static double SMOOTHING_FACTOR = 1.2;
    /**
     * Sets both the length of the weights array and the exact queue size weightedSum needs to use
     * its weighted path.
     */
    public final static int SAMPLE_COUNT = MathFunctions.toInt(5.247376311844078);
    private final static double SMOOTHING_COEFFICIENT = 0.9745127436281859;
    private final static double DISTANCE_LIMIT = 14.7;

    private final static double RSSI_TO_DISTANCE_SCALE = 0.1565986394557823;
    /**
     * Capacity of each rolling history in sumPeakAmplitudes, and the number of readings it needs
     * before it scans.
     */
    public final static int HISTORY_SIZE = MathFunctions.toInt(13.493253373313342);
    // search for peak constants.
    private final static int MIN_RUN_LENGTH = 3;                    // minimum length of a run of small steps
    /**
     * Capacity of each DeviceFilter window; add compares filter.b() to it, and hasFilter needs the
     * window to hold exactly this many values.
     */
    private final static int STEP_WINDOW = MathFunctions.toInt(0.7496251874062968);
    private final static double MIN_PEAK_AMPLITUDE = 5.5;           // search for amplitude with minimum this value
    private final static double MIN_STEP_CHANGE = -3.5;             // search for step change within at least this amount
    private final static double MAX_STEP_CHANGE = 0.2;              // while maximum this amount.
    private final static double PEAK_WEIGHT = 2.0 / 11;             // weight of a peak amplitude in the returned sum
    // Related Data
    private static final ConcurrentHashMap<String, DeviceFilter> filters = new ConcurrentHashMap<>();
    /**
     * Subtracted per address in smoothedDistance; an address with no entry counts as offset 0.
     */
    private static final ConcurrentHashMap<String, Double> rssiOffsets = new ConcurrentHashMap<>();
    private final static ConcurrentHashMap<String, EvictingQueue<Double>> rssiHistories = new ConcurrentHashMap<>();
    /**
     * Static and not final; added to every reading in smoothedDistance.
     */
    private static double ambientOffset = 62.3;

    // Weights
    private final double[] weights;

    @Inject
    public DistanceEstimator() {
        // Weight i is smoother.e(i + 1) - smoother.e(i), divided by smoother.e(SAMPLE_COUNT + 1).
        org.apache.a.a.d.l smoother = new org.apache.a.a.d.l(SMOOTHING_COEFFICIENT);
        this.weights = new double[SAMPLE_COUNT];

        for (int i = 0, s = SAMPLE_COUNT; i < s; i++) {
            weights[i] = (smoother.e(i + 1) - smoother.e(i)) / smoother.e(s + 1);
        }
        // After sorting ascending, the readings that come last in the queue's iteration order (the
        // newest, since EvictingQueue iterates oldest first) get the largest weights.
        Arrays.sort(weights);
    }

    /**
     * Calculate the median.
     *
     * @param rssi the queue of rssi, counting from first to last from left to right
     * @return the median of the rssi queue
     */
    public double median(EvictingQueue<Double> rssi) {
        // Sorts a copy, so the caller's queue keeps its order.
        Double[] rssis = rssi.toArray(new Double[rssi.size()]);
        Arrays.sort(rssis);

        // An empty queue yields 0, and callers cannot tell that apart from a real median of 0.
        double median = 0;

        if (rssis.length > 0) {
            int pos = rssis.length / 2;
            // Odd sizes take the middle value. For even sizes, [-80, -70, -65, -60] gives pos 2
            // and (-70 + -65) / 2 = -67.5.
            if (rssis.length % 2 == 1) {
                median = rssis[pos];
            } else {
                median = (rssis[pos - 1] + rssis[pos]) / 2;
            }
        }

        return median;
    }

    /**
     * Pairs the queue's iteration order with weights index by index; any other queue size falls
     * back to the median.
     */
    private double weightedSum(EvictingQueue<Double> rssi) {
        if (rssi.size() == SAMPLE_COUNT) {
            double sum = 0;
            int i = 0;
            double[] weights = this.weights;
            for (Double rssiValue : rssi) {
                double value = rssiValue * weights[i];
                sum += value;
                i++;
            }

            return sum;
        } else {
            return median(rssi);
        }
    }

    /**
     * The per-address filter is created on the first call for that address and keeps its clock and
     * window across later calls.
     */
    public DistanceResult estimate(String address, EvictingQueue<Double> rssi) {
        double summate = weightedSum(rssi);
        DeviceFilter filter = filters.get(address);

        if (filter == null) {
            filter = new DeviceFilter();
            filters.put(address, filter);
        }

        return filter.add(summate);
    }

    /**
     * Example: a reading of -70 with no stored offset becomes -70 + 62.3 = -7.7 before
     * MathFunctions.curve, then quantize and scaling by RSSI_TO_DISTANCE_SCALE.
     */
    public double smoothedDistance(String address, double rssi) {
        // shift by the ambient offset and the device's own offset
        rssi = rssi + ambientOffset - (rssiOffsets.containsKey(address) ? rssiOffsets.get(address) : 0.0);
        rssi = MathFunctions.curve(rssi);

        rssi = MathFunctions.quantize(rssi) * RSSI_TO_DISTANCE_SCALE;
        return rssi;
    }

    /**
     * True only once that address's filter window is full.
     */
    public boolean hasFilter(String address) {
        return filters.containsKey(address) && filters.get(address).size() == STEP_WINDOW;
    }

    /**
     * Linear in the device's distance value with slope -7 and intercept -83; a value of 2 gives 2
     * * -7 * 1 - 83 = -97.
     */
    public double expectedRssi(Device device, double distance) {
        return device.getDistance().value() * PATH_LOSS_SLOPE * UNIT_SCALE + REFERENCE_RSSI;
    }

    /**
     * Always appends the reading, but scans only when the history is full. A run of consecutive
     * small steps (delta strictly between -3.5 and 0.2) tracks its low and high, and a larger step
     * restarts them at the new reading. Each step from the third in a run onward adds 2/11 of the
     * range when the range exceeds 5.5, so long runs add repeatedly. Example: -80, -83, -86, -89
     * gives deltas of -3; at i = 3 the run is 3 and the range is 9, adding about 1.64.
     */
    public double sumPeakAmplitudes(Device device, double currentRssi) {
        EvictingQueue<Double> rssiQueue = rssiHistories.get(device.getAddress());

        if (rssiQueue == null) {
            rssiQueue = EvictingQueue.create(HISTORY_SIZE);
            rssiHistories.put(device.getAddress(), rssiQueue);
        }

        rssiQueue.add(currentRssi);

        if (rssiQueue.size() >= HISTORY_SIZE && !(currentRssi > WEAK_SIGNAL_RSSI)) {  // weak beacons only: the out-of-range check reads it there
            Double[] rssi = rssiQueue.toArray(new Double[rssiQueue.size()]);
            double amplitudeSum = 0;
            double second = rssi[0];
            double firstLow = rssi[0];
            double firstHigh = rssi[0];

            for (int i = 1, length = rssi.length, run = 0; i < length; i++) {
                double delta = rssi[i] - rssi[i - 1];
                if (delta > MIN_STEP_CHANGE && delta < MAX_STEP_CHANGE) {
                    if (rssi[i] < firstLow) {
                        firstLow = rssi[i];
                    } else if (rssi[i] > firstHigh) {
                        firstHigh = rssi[i];
                    }

                    run++;
                } else {
                    run = 0;
                    second = rssi[i];
                    firstLow = second;
                    firstHigh = second;
                }

                if (run >= MIN_RUN_LENGTH) {
                    if (firstHigh - firstLow > MIN_PEAK_AMPLITUDE) {
                        amplitudeSum += (PEAK_WEIGHT * (firstHigh - firstLow));
                    }
                }
            }

            return amplitudeSum;
        }

        return 0.0;
    }

    /**
     * PASSIVE devices get BASE_DISTANCE + 4; the others get BASE_DISTANCE + 4 times their distance
     * value.
     */
    public double distanceFor(Device device) {
        if (device.getDistance() == Device.Distance.PASSIVE) {
            return BASE_DISTANCE + 4.0;
        } else {
            return BASE_DISTANCE + device.getDistance().value() * 4.0;
        }
    }

    /**
     * Keeps the map entries and the RSSI offset and clears only their state, so the next readings
     * start a fresh clock and an empty window and history.
     */
    public void reset(String address) {
        if (filters.containsKey(address)) {
            filters.get(address).reset();
        }
        if(rssiHistories.containsKey(address)) {
            rssiHistories.get(address).clear();
        }
    }

    /**
     * Unlike reset, this drops the offset as well, so a returning device starts with no offset.
     */
    public void remove(String address) {
        if (filters.containsKey(address)) {
            filters.remove(address);
        }

        if (rssiOffsets.containsKey(address)) {
            rssiOffsets.remove(address);
        }

        if (rssiHistories.containsKey(address)) {
            rssiHistories.remove(address);
        }
    }

    /**
     * Inner class pairing filter with a window of the last STEP_WINDOW raw values and a clock that
     * advances TIME_STEP on each add.
     */
    private class DeviceFilter {
        private org.apache.a.a.s.g.h_2 filter = new org.apache.a.a.s.g.h_2();
        private EvictingQueue<Double> window = EvictingQueue.create(STEP_WINDOW);
        private double time = 0;

        DeviceFilter() {
        }

        private void reset() {
            filter.c();
            window.clear();
            time = 0;
        }

        private int size() {
            return window.size();
        }

        /**
         * Until filter.b() reaches STEP_WINDOW, this returns a DistanceResult built from the raw
         * value.
         */
        private DistanceResult add(double rssi) {
            time += TIME_STEP;
            filter.a(time, rssi);

            if (filter.b() == STEP_WINDOW) {
                // Runs before window.add, so peek still returns the oldest value, the one this add
                // evicts. Once the window is full, that value was added STEP_WINDOW steps ago at
                // time - STEP_WINDOW * TIME_STEP.
                filter.b(time - STEP_WINDOW * TIME_STEP, window.peek());
                window.add(rssi);
                // Built from the filter and the timestamp of the previous step.
                return new DistanceResult(filter, time - TIME_STEP);
            } else {
                window.add(rssi);
                return new DistanceResult(rssi);
            }
        }
    }
}

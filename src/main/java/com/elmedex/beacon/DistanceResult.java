package com.elmedex.beacon;

/**
 * One estimate of DistanceEstimator's per-device filter: the level that the step regression
 * gives at a time, or the level itself while the regression has no window yet.
 */
public class DistanceResult {

    private final double value;

    public DistanceResult(org.apache.a.a.s.g.h_2 regression, double time) {
        // The regression is read once. Later changes to it do not change this result.
        this.value = regression.predict(time);
    }

    public DistanceResult(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}

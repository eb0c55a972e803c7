package com.elmedex.beacon.a;

public interface SampleFunction {

    /**
     * Returns a value for the function at the given point.
     *
     * @param sample the sample index
     * @param dist the second argument of the function
     * @return the sample value
     */
    double evaluate(int sample, double dist);
}

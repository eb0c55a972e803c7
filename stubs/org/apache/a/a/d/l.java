/*
 * Stand-in for commons-math3 3.6.1's distribution.ExponentialDistribution under its obfuscated
 * name `org.apache.a.a.d.l`: the real class, with cumulativeProbability under the name the app
 * calls.
 */
package org.apache.a.a.d;

import org.apache.commons.math3.distribution.ExponentialDistribution;

public class l extends ExponentialDistribution {

    public l(double mean) {
        super(mean);
    }

    /** cumulativeProbability(x). */
    public double e(double x) {
        return cumulativeProbability(x);
    }
}

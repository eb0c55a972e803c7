/*
 * Stand-in for commons-math3 3.6.1's stat.regression.SimpleRegression under its obfuscated name
 * `org.apache.a.a.s.g.h_2`: the real class, with the members the app calls under their names.
 */
package org.apache.a.a.s.g;

import org.apache.commons.math3.stat.regression.SimpleRegression;

public class h_2 extends SimpleRegression {

    /** addData(x, y). */
    public void a(double x, double y) {
        addData(x, y);
    }

    /** getN(). */
    public long b() {
        return getN();
    }

    /** removeData(x, y). */
    public void b(double x, double y) {
        removeData(x, y);
    }

    /** clear(). */
    public void c() {
        clear();
    }
}

package com.elmedex.data.remote;

/**
 * The signal figures behind the last in-range or out-of-range decision for one tag.
 */
public class RssiDetail {
    /**
     * Only the raw reading is an int; the other four figures are doubles.
     */
    public int rawRssi;
    public double resultRssi;
    public double rssiTh;
    public double kMotion;
    public double kMotionTh;
}

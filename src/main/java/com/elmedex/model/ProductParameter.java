/*
 * Mutable holder of five public int fields: weight, the minimum, maximum and faulty locate
 * periods, and version.
 */
package com.elmedex.model;

public class ProductParameter {
    public int weight;
    public int minLocatePeriod;
    public int maxLocatePeriod;
    public int faultyLocatePeriod;
    public int version;
}

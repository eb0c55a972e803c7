/*
 * Dagger factory that shares one instance of itself and builds a new DistanceEstimator on every
 * get, with no dependencies to supply.
 */
package com.elmedex.beacon;

import dagger.internal.Factory;

public final class DistanceEstimatorFactory implements Factory<DistanceEstimator> {
  private static final DistanceEstimatorFactory INSTANCE = new DistanceEstimatorFactory();

  @Override public DistanceEstimator get() {
    return newInstance();
  }

  public static Factory<DistanceEstimator> create() {
    return INSTANCE;
  }

  public DistanceEstimator newInstance() {
    return new DistanceEstimator();
  }
}

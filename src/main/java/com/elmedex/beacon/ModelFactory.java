/*
 * Behaves the same as DistanceEstimatorFactory: one shared factory instance, and a new
 * DistanceEstimator built on each get.
 */
package com.elmedex.beacon;

import dagger.internal.Factory;

public final class ModelFactory implements Factory<DistanceEstimator> {
  private static final ModelFactory INSTANCE = new ModelFactory();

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

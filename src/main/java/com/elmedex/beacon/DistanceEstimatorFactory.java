package com.elmedex.beacon;

import di.internal.TypedFactory;

public final class DistanceEstimatorFactory implements TypedFactory<DistanceEstimator> {
  private static final DistanceEstimatorFactory INSTANCE = new DistanceEstimatorFactory();

  @Override public DistanceEstimator get() {
    return newInstance();
  }

  public static TypedFactory<DistanceEstimator> create() {
    return INSTANCE;
  }

  public DistanceEstimator newInstance() {
    return new DistanceEstimator();
  }
}

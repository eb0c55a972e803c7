package com.elmedex.beacon;

import di.internal.TypedFactory;

public final class ModelFactory implements TypedFactory<DistanceEstimator> {
  private static final ModelFactory INSTANCE = new ModelFactory();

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

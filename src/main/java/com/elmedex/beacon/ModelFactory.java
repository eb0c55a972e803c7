package com.elmedex.beacon;

import di.internal.TypedFactory;

public final class ModelFactory implements TypedFactory<BeaconModel> {
  private static final ModelFactory INSTANCE = new ModelFactory();

  @Override public BeaconModel get() {
    return newInstance();
  }

  public static TypedFactory<BeaconModel> create() {
    return INSTANCE;
  }

  public BeaconModel newInstance() {
    return new BeaconModel();
  }
}

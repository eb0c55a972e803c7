/*
 * A dagger Factory that supplies the Refreshable binding by calling ViewModule.provideRefreshable
 * on every get.
 */
package com.elmedex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefreshableProvider implements Factory<Refreshable> {
  private final ViewModule module;

  public RefreshableProvider(ViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Refreshable get() {
    return provide();
  }

  public Refreshable provide() {
    // A null return from the module fails here with NullPointerException. Because ViewModule
    // builds a new RefreshableImpl on each call, this factory alone never reuses an instance.
    return Preconditions.checkNotNull(module.provideRefreshable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Refreshable> create(ViewModule module) {
    return new RefreshableProvider(module);
  }
}

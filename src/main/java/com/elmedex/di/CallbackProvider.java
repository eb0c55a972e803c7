/*
 * A dagger Factory that supplies the Callback binding by calling ViewModule.provideCallback each
 * time get is called.
 */
package com.elmedex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallbackProvider implements Factory<Callback> {
  private final ViewModule module;

  public CallbackProvider(ViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Callback get() {
    return provide();
  }

  public Callback provide() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null. Any reuse of one instance comes from the DoubleCheck wrapper the component
    // adds, not from here.
    return Preconditions.checkNotNull(module.provideCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Callback> create(ViewModule module) {
    return new CallbackProvider(module);
  }
}

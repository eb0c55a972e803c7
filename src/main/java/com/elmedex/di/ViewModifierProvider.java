/*
 * A dagger Factory that supplies the ViewModifier binding by calling
 * ViewModule.provideViewModifier on every get.
 */
package com.elmedex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModifierProvider implements Factory<ViewModifier> {
  private final ViewModule module;

  public ViewModifierProvider(ViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ViewModifier get() {
    return provide();
  }

  public ViewModifier provide() {
    // The component uses this factory without a DoubleCheck wrapper, so each
    // AppComponent.getViewModifier call reaches the module method again. A null result would throw
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideViewModifier(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewModifier> create(ViewModule module) {
    return new ViewModifierProvider(module);
  }
}

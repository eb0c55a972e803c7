/*
 * A dagger Factory that supplies the ActivityViewModifier bound under the
 * MAIN_ACTIVITY_VIEW_MODIFIER name, by calling ViewModule.provideMainActivityViewModifier on every
 * get.
 */
package com.elmedex.di;

import com.elmedex.view.modifier.ActivityViewModifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModifierActionProvider implements Factory<ActivityViewModifier> {
  private final ViewModule module;

  public ViewModifierActionProvider(ViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ActivityViewModifier get() {
    return provide();
  }

  public ActivityViewModifier provide() {
    // The module method returns a new DefaultActivityViewModifier on each call, so every get on
    // this unwrapped factory gives a fresh object. A null result throws NullPointerException with
    // the message shown.
    return Preconditions.checkNotNull(module.provideMainActivityViewModifier(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityViewModifier> create(ViewModule module) {
    return new ViewModifierActionProvider(module);
  }
}

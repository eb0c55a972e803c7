/*
 * Dagger factory that constructs a new AlertPlayer on every get(), using the Context taken from
 * its provider at that moment.
 */
package com.elmedex.alert;

import android.content.Context;

import javax.inject.Provider;

public final class AlertPlayerFactory implements dagger.internal.Factory<AlertPlayer> {
  private final Provider<Context> contextProvider;

  public AlertPlayerFactory(Provider<Context> contextProvider) {
    // The assert is checked only when assertions are enabled at runtime.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlertPlayer get() {
    return newInstance();
  }

  public AlertPlayer newInstance() {
    return new AlertPlayer(contextProvider.get());
  }

  public static dagger.internal.Factory<AlertPlayer> create(Provider<Context> contextProvider) {
    return new AlertPlayerFactory(contextProvider);
  }
}

/*
 * Dagger factory for FirmwareUpdater. It holds providers for the context, the repository and the
 * app preferences, and each get pulls a value from all three and builds a new FirmwareUpdater. Its
 * asserts check for null providers only when Java assertions are enabled.
 */
package com.elmedex.beacon.b;

import android.content.Context;

import dagger.internal.Factory;

import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;

import javax.inject.Provider;

public final class FirmwareUpdaterFactory implements Factory<FirmwareUpdater> {
  private final Provider<Context> contextProvider;
  private final Provider<DeviceRepository> repositoryProvider;
  private final Provider<AppPreferences> batteryProvider;

  public FirmwareUpdaterFactory(
      Provider<Context> contextProvider,
      Provider<DeviceRepository> repositoryProvider,
      Provider<AppPreferences> batteryProvider) {
    // With assertions off, which is the JVM default, a null provider is stored and fails only when
    // get is first called.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert batteryProvider != null;
    this.batteryProvider = batteryProvider;
  }

  @Override
  public FirmwareUpdater get() {
    return newInstance();
  }

  public FirmwareUpdater newInstance() {
    return new FirmwareUpdater(contextProvider.get(), repositoryProvider.get(), batteryProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the shared single instances of the estimator
   * factories.
   */
  public static Factory<FirmwareUpdater> create(Provider<Context> contextProvider, Provider<DeviceRepository> repositoryProvider,
      Provider<AppPreferences> batteryProvider) {
    return new FirmwareUpdaterFactory(contextProvider, repositoryProvider, batteryProvider);
  }
}

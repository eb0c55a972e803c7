/*
 * Sets the six @Inject fields of a BeaconService from providers. injectMembers null-checks the
 * instance, then takes one value from each provider and writes it straight into the service's
 * package-visible fields. The static inject methods do the same for a single field. create and the
 * constructor only store the providers, so no provider is read until injection.
 */
package com.elmedex.beacon;

import android.net.wifi.WifiManager;
import android.os.Vibrator;

import com.elmedex.alert.AlertManager;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeaconServiceMembersInjector implements MembersInjector<BeaconService> {
  /**
   * Held as providers, not values, so each injection asks for the current instance.
   */
  private final Provider<DeviceSyncManager> beaconManagerProvider;

  private final Provider<DeviceRepository> repositoryProvider;

  private final Provider<Vibrator> vibratorProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<AppPreferences> settingsProvider;

  private final Provider<AlertManager> notifierProvider;

  public BeaconServiceMembersInjector(
      Provider<DeviceSyncManager> beaconManagerProvider,
      Provider<DeviceRepository> repositoryProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<AlertManager> notifierProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider fails at injectMembers.
    assert beaconManagerProvider != null;
    this.beaconManagerProvider = beaconManagerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert vibratorProvider != null;
    this.vibratorProvider = vibratorProvider;
    assert wifiManagerProvider != null;
    this.wifiManagerProvider = wifiManagerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert notifierProvider != null;
    this.notifierProvider = notifierProvider;
  }

  public static MembersInjector<BeaconService> create(
      Provider<DeviceSyncManager> beaconManagerProvider,
      Provider<DeviceRepository> repositoryProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<AlertManager> notifierProvider) {
    // Same as the constructor; provider order must match the parameter order there.
    return new BeaconServiceMembersInjector(
        beaconManagerProvider,
        repositoryProvider,
        vibratorProvider,
        wifiManagerProvider,
        settingsProvider,
        notifierProvider);
  }

  @Override
  public void injectMembers(BeaconService instance) {
    // A null service fails fast with a clear message before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a fresh get() call per injection, and BeaconService.onCreate uses these
    // fields right after its inject call.
    instance.beaconManager = beaconManagerProvider.get();
    instance.repository = repositoryProvider.get();
    instance.vibrator = vibratorProvider.get();
    instance.wifiManager = wifiManagerProvider.get();
    instance.settings = settingsProvider.get();
    instance.notifier = notifierProvider.get();
  }

  /**
   * Sets one field from its provider. Unlike injectMembers, there is no null check, so a null
   * instance throws when the field is written.
   */
  public static void injectManager(
      BeaconService instance, Provider<DeviceSyncManager> beaconManagerProvider) {
    instance.beaconManager = beaconManagerProvider.get();
  }

  public static void injectRepository(
      BeaconService instance, Provider<DeviceRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  public static void injectVibrator(BeaconService instance, Provider<Vibrator> vibratorProvider) {
    instance.vibrator = vibratorProvider.get();
  }

  public static void injectWifiManager(
      BeaconService instance, Provider<WifiManager> wifiManagerProvider) {
    instance.wifiManager = wifiManagerProvider.get();
  }

  public static void injectSettings(
      BeaconService instance, Provider<AppPreferences> settingsProvider) {
    instance.settings = settingsProvider.get();
  }

  public static void injectNotifier(
      BeaconService instance, Provider<AlertManager> notifierProvider) {
    instance.notifier = notifierProvider.get();
  }
}

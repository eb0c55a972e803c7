/*
 * Injects seven dependencies into a DeviceListActivity as a dagger MembersInjector. The providers
 * are fixed at construction, and injectMembers calls each one once, assigning the results in field
 * order. Each static inject helper repeats exactly one of those assignments with a provider passed
 * in, so a single field can be refilled without touching the rest.
 */
package com.elmedex.view.activity;

import com.elmedex.alert.AlertManager;
import com.elmedex.alert.AlertPlayer;
import com.elmedex.auth.UserSessionStore;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.beacon.b.FirmwareUpdater;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceListActivityMembersInjector
    implements MembersInjector<DeviceListActivity> {
  private final Provider<DeviceRepository> dataManagerProvider;

  private final Provider<DeviceSyncManager> beaconManagerProvider;

  /**
   * Supplies a FirmwareUpdater, which injectMembers and injectBeaconScanner both store in the
   * activity's permissionManager field.
   */
  private final Provider<FirmwareUpdater> beaconScannerProvider;

  /**
   * Supplies a UserSessionStore, which both assignment paths write to userSession.
   */
  private final Provider<UserSessionStore> locationServiceProvider;

  private final Provider<AppPreferences> preferenceStoreProvider;

  private final Provider<AlertManager> deviceManagerProvider;

  /**
   * Supplies the AlertPlayer that ends up in serviceManager.
   */
  private final Provider<AlertPlayer> sessionManagerProvider;

  public DeviceListActivityMembersInjector(
      Provider<DeviceRepository> dataManagerProvider,
      Provider<DeviceSyncManager> beaconManagerProvider,
      Provider<FirmwareUpdater> beaconScannerProvider,
      Provider<UserSessionStore> locationServiceProvider,
      Provider<AppPreferences> preferenceStoreProvider,
      Provider<AlertManager> deviceManagerProvider,
      Provider<AlertPlayer> sessionManagerProvider) {
    // Runs only with assertions enabled. Without them a null provider is stored and fails later,
    // at the matching get() in injectMembers.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert beaconManagerProvider != null;
    this.beaconManagerProvider = beaconManagerProvider;
    assert beaconScannerProvider != null;
    this.beaconScannerProvider = beaconScannerProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<DeviceListActivity> create(
      Provider<DeviceRepository> dataManagerProvider,
      Provider<DeviceSyncManager> beaconManagerProvider,
      Provider<FirmwareUpdater> beaconScannerProvider,
      Provider<UserSessionStore> locationServiceProvider,
      Provider<AppPreferences> preferenceStoreProvider,
      Provider<AlertManager> deviceManagerProvider,
      Provider<AlertPlayer> sessionManagerProvider) {
    return new DeviceListActivityMembersInjector(
        dataManagerProvider,
        beaconManagerProvider,
        beaconScannerProvider,
        locationServiceProvider,
        preferenceStoreProvider,
        deviceManagerProvider,
        sessionManagerProvider);
  }

  @Override
  public void injectMembers(DeviceListActivity instance) {
    // A null activity throws here, before any get(), so no dependency is fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order matters when a get() fails: the assignments above it have already taken effect,
    // and those below are skipped.
    instance.dataRepository = dataManagerProvider.get();
    instance.beaconManager = beaconManagerProvider.get();
    instance.permissionManager = beaconScannerProvider.get();
    instance.userSession = locationServiceProvider.get();
    instance.preferences = preferenceStoreProvider.get();
    instance.deviceManager = deviceManagerProvider.get();
    instance.serviceManager = sessionManagerProvider.get();
  }

  /**
   * The static helpers do not check instance for null. Java evaluates get() first, and then the
   * field write throws NullPointerException.
   */
  public static void injectDataManager(
      DeviceListActivity instance, Provider<DeviceRepository> dataManagerProvider) {
    instance.dataRepository = dataManagerProvider.get();
  }

  public static void injectBeaconManager(
      DeviceListActivity instance, Provider<DeviceSyncManager> beaconManagerProvider) {
    instance.beaconManager = beaconManagerProvider.get();
  }

  /**
   * Uses the same pairing as injectMembers: the FirmwareUpdater goes to permissionManager, so both
   * paths leave this field in the same state.
   */
  public static void injectBeaconScanner(
      DeviceListActivity instance, Provider<FirmwareUpdater> beaconScannerProvider) {
    instance.permissionManager = beaconScannerProvider.get();
  }

  public static void injectLocationService(
      DeviceListActivity instance, Provider<UserSessionStore> locationServiceProvider) {
    instance.userSession = locationServiceProvider.get();
  }

  public static void injectPreferenceStore(
      DeviceListActivity instance, Provider<AppPreferences> preferenceStoreProvider) {
    instance.preferences = preferenceStoreProvider.get();
  }

  public static void injectDeviceManager(
      DeviceListActivity instance, Provider<AlertManager> deviceManagerProvider) {
    instance.deviceManager = deviceManagerProvider.get();
  }

  /**
   * Writes serviceManager, matching the last assignment in injectMembers.
   */
  public static void injectSessionManager(
      DeviceListActivity instance, Provider<AlertPlayer> sessionManagerProvider) {
    instance.serviceManager = sessionManagerProvider.get();
  }
}

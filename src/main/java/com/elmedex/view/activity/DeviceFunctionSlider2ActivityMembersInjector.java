/*
 * Fills six dependency fields of a DeviceFunctionSlider2Activity as a dagger MembersInjector. The
 * constructor or the static create factory stores one javax.inject provider per dependency. Each
 * injectMembers call then asks every provider for one value and writes it straight into a field of
 * the given activity. The static injectSessionManager helper repeats only the AlertPlayer
 * assignment, so that field can be set without touching the other five.
 */
package com.elmedex.view.activity;

import com.elmedex.alert.AlertPlayer;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.beacon.b.FirmwareUpdater;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.data.account.DevicePreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceFunctionSlider2ActivityMembersInjector
    implements MembersInjector<DeviceFunctionSlider2Activity> {
  /**
   * Provider and field names differ throughout: this provider supplies the DeviceRepository that
   * ends up in remoteService, and the others pair with fields as written out in injectMembers.
   */
  private final Provider<DeviceRepository> dataManagerProvider;

  private final Provider<DeviceSyncManager> beaconManagerProvider;

  private final Provider<AppPreferences> preferenceStoreProvider;

  private final Provider<DevicePreferences> cacheStoreProvider;

  private final Provider<FirmwareUpdater> beaconScannerProvider;

  private final Provider<AlertPlayer> sessionManagerProvider;

  public DeviceFunctionSlider2ActivityMembersInjector(
      Provider<DeviceRepository> dataManagerProvider,
      Provider<DeviceSyncManager> beaconManagerProvider,
      Provider<AppPreferences> preferenceStoreProvider,
      Provider<DevicePreferences> cacheStoreProvider,
      Provider<FirmwareUpdater> beaconScannerProvider,
      Provider<AlertPlayer> sessionManagerProvider) {
    // These asserts run only when assertions are enabled. Without them a null provider is stored
    // and fails with a NullPointerException the first time injectMembers calls get() on it.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert beaconManagerProvider != null;
    this.beaconManagerProvider = beaconManagerProvider;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
    assert cacheStoreProvider != null;
    this.cacheStoreProvider = cacheStoreProvider;
    assert beaconScannerProvider != null;
    this.beaconScannerProvider = beaconScannerProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<DeviceFunctionSlider2Activity> create(
      Provider<DeviceRepository> dataManagerProvider,
      Provider<DeviceSyncManager> beaconManagerProvider,
      Provider<AppPreferences> preferenceStoreProvider,
      Provider<DevicePreferences> cacheStoreProvider,
      Provider<FirmwareUpdater> beaconScannerProvider,
      Provider<AlertPlayer> sessionManagerProvider) {
    return new DeviceFunctionSlider2ActivityMembersInjector(
        dataManagerProvider,
        beaconManagerProvider,
        preferenceStoreProvider,
        cacheStoreProvider,
        beaconScannerProvider,
        sessionManagerProvider);
  }

  @Override
  public void injectMembers(DeviceFunctionSlider2Activity instance) {
    // A null target is rejected before any provider is asked, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments happen in this order. If one get() throws, the fields above it keep their new
    // values and those below keep what they held.
    instance.remoteService = dataManagerProvider.get();
    instance.deviceService = beaconManagerProvider.get();
    instance.deviceStateStore = preferenceStoreProvider.get();
    instance.reminderStore = cacheStoreProvider.get();
    instance.firmwareService = beaconScannerProvider.get();
    instance.activityHelper = sessionManagerProvider.get();
  }

  /**
   * There is no null check here: with a null instance, Java still evaluates get() before the field
   * write throws NullPointerException.
   */
  public static void injectSessionManager(
      DeviceFunctionSlider2Activity instance, Provider<AlertPlayer> sessionManagerProvider) {
    instance.activityHelper = sessionManagerProvider.get();
  }
}

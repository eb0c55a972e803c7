/*
 * Fills four dependency fields of a SettingActivity as a dagger MembersInjector. The providers are
 * stored once, and injectMembers then invokes each and assigns the results in order. Each static
 * helper repeats one assignment with its own provider, using the same pairing.
 */
package com.elmedex.view.activity;

import com.elmedex.auth.UserSessionStore;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
  /**
   * Supplies the AppPreferences that both paths store in airplaneModeSettings.
   */
  private final Provider<AppPreferences> preferenceStoreProvider;

  private final Provider<DeviceSyncManager> beaconManagerProvider;

  private final Provider<DeviceRepository> dataManagerProvider;

  /**
   * Supplies a UserSessionStore, which is written to the field firmwareManager.
   */
  private final Provider<UserSessionStore> locationServiceProvider;

  public SettingActivityMembersInjector(
      Provider<AppPreferences> preferenceStoreProvider,
      Provider<DeviceSyncManager> beaconManagerProvider,
      Provider<DeviceRepository> dataManagerProvider,
      Provider<UserSessionStore> locationServiceProvider) {
    // Enforced only when assertions are enabled. Otherwise a null provider fails at its get()
    // during injection.
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
    assert beaconManagerProvider != null;
    this.beaconManagerProvider = beaconManagerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<AppPreferences> preferenceStoreProvider,
      Provider<DeviceSyncManager> beaconManagerProvider,
      Provider<DeviceRepository> dataManagerProvider,
      Provider<UserSessionStore> locationServiceProvider) {
    return new SettingActivityMembersInjector(
        preferenceStoreProvider, beaconManagerProvider, dataManagerProvider, locationServiceProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Rejected before any provider is invoked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned first, so a failure here leaves all four fields untouched.
    instance.airplaneModeSettings = preferenceStoreProvider.get();
    instance.beaconManager = beaconManagerProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.firmwareManager = locationServiceProvider.get();
  }

  /**
   * There is no null check: get() runs first, and the field write then throws on a null instance.
   */
  public static void injectPreferenceStore(
      SettingActivity instance, Provider<AppPreferences> preferenceStoreProvider) {
    instance.airplaneModeSettings = preferenceStoreProvider.get();
  }

  public static void injectBeaconManager(
      SettingActivity instance, Provider<DeviceSyncManager> beaconManagerProvider) {
    instance.beaconManager = beaconManagerProvider.get();
  }

  public static void injectDataManager(
      SettingActivity instance, Provider<DeviceRepository> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Writes the UserSessionStore to firmwareManager, as injectMembers does.
   */
  public static void injectLocationService(
      SettingActivity instance, Provider<UserSessionStore> locationServiceProvider) {
    instance.firmwareManager = locationServiceProvider.get();
  }
}

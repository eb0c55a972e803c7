/*
 * Injects three dependencies into a RemindArrivalActivity as a dagger MembersInjector.
 * injectMembers fetches one value from each stored provider and assigns it in a fixed order. Each
 * static helper performs just one of those assignments using a provider the caller passes in.
 */
package com.elmedex.view.activity;

import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RemindArrivalActivityMembersInjector
    implements MembersInjector<RemindArrivalActivity> {
  private final Provider<DeviceRepository> dataManagerProvider;

  private final Provider<DeviceSyncManager> beaconManagerProvider;

  /**
   * Supplies the AppPreferences that injectMembers and injectPreferenceStore both write to
   * settingsStore.
   */
  private final Provider<AppPreferences> preferenceStoreProvider;

  public RemindArrivalActivityMembersInjector(
      Provider<DeviceRepository> dataManagerProvider,
      Provider<DeviceSyncManager> beaconManagerProvider,
      Provider<AppPreferences> preferenceStoreProvider) {
    // Only evaluated when assertions are enabled. A null provider otherwise shows up as a
    // NullPointerException at its get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert beaconManagerProvider != null;
    this.beaconManagerProvider = beaconManagerProvider;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static MembersInjector<RemindArrivalActivity> create(
      Provider<DeviceRepository> dataManagerProvider,
      Provider<DeviceSyncManager> beaconManagerProvider,
      Provider<AppPreferences> preferenceStoreProvider) {
    return new RemindArrivalActivityMembersInjector(
        dataManagerProvider, beaconManagerProvider, preferenceStoreProvider);
  }

  @Override
  public void injectMembers(RemindArrivalActivity instance) {
    // A null activity fails here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set top to bottom, so a throwing get() leaves later fields unassigned.
    instance.deviceRepository = dataManagerProvider.get();
    instance.beaconManager = beaconManagerProvider.get();
    instance.settingsStore = preferenceStoreProvider.get();
  }

  /**
   * The helpers do not check instance: get() runs, then the write to a null instance throws.
   */
  public static void injectDataManager(
      RemindArrivalActivity instance, Provider<DeviceRepository> dataManagerProvider) {
    instance.deviceRepository = dataManagerProvider.get();
  }

  public static void injectBeaconManager(
      RemindArrivalActivity instance, Provider<DeviceSyncManager> beaconManagerProvider) {
    instance.beaconManager = beaconManagerProvider.get();
  }

  public static void injectPreferenceStore(
      RemindArrivalActivity instance, Provider<AppPreferences> preferenceStoreProvider) {
    instance.settingsStore = preferenceStoreProvider.get();
  }
}

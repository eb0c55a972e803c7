/*
 * Assigns four dependencies to a DeviceFunctionActivity each time injectMembers runs, taking one
 * value from each provider it holds. A null activity is rejected with a NullPointerException
 * before any field is set. The constructor's asserts run only when Java assertions are enabled.
 * Field names do not match provider names: the FirmwareUpdater provider fills firmwareManager, and
 * the DevicePreferences provider fills reminderStore.
 */
package com.elmedex.view.activity;

import dagger.MembersInjector;

import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.beacon.b.FirmwareUpdater;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.DevicePreferences;

import javax.inject.Provider;

public final class DeviceFunctionActivity_MembersInjector
    implements MembersInjector<DeviceFunctionActivity> {
  private final Provider<DeviceRepository> dataManagerProvider;

  private final Provider<DeviceSyncManager> beaconManagerProvider;

  private final Provider<FirmwareUpdater> beaconProvider;

  private final Provider<DevicePreferences> configProvider;

  public DeviceFunctionActivity_MembersInjector(
      Provider<DeviceRepository> dataManagerProvider,
      Provider<DeviceSyncManager> beaconManagerProvider,
      Provider<FirmwareUpdater> beaconProvider,
      Provider<DevicePreferences> configProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert beaconManagerProvider != null;
    this.beaconManagerProvider = beaconManagerProvider;
    assert beaconProvider != null;
    this.beaconProvider = beaconProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  public static MembersInjector<DeviceFunctionActivity> create(
      Provider<DeviceRepository> dataManagerProvider,
      Provider<DeviceSyncManager> beaconManagerProvider,
      Provider<FirmwareUpdater> beaconProvider,
      Provider<DevicePreferences> configProvider) {
    return new DeviceFunctionActivity_MembersInjector(
        dataManagerProvider, beaconManagerProvider, beaconProvider, configProvider);
  }

  @Override
  public void injectMembers(DeviceFunctionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get is called at injection time, in this order. If one provider throws, the fields
    // before it are already set and the later ones keep their old values.
    instance.deviceRepository = dataManagerProvider.get();
    instance.beaconManager = beaconManagerProvider.get();
    instance.firmwareManager = beaconProvider.get();
    instance.reminderStore = configProvider.get();
  }
}

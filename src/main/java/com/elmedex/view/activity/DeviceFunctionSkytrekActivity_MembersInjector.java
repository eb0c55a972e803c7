/*
 * Assigns six dependencies to a DeviceFunctionSkytrekActivity from the providers given to create
 * or to the constructor. injectMembers rejects a null activity and then takes one value from each
 * provider in field order. injectSkytrek sets only scanController from a provider the caller
 * passes in and does not check for null. The asserts reject null providers only when Java
 * assertions are enabled.
 */
package com.elmedex.view.activity;

import dagger.MembersInjector;

import com.elmedex.alert.AlertPlayer;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.beacon.b.FirmwareUpdater;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.data.account.DevicePreferences;

import javax.inject.Provider;

public final class DeviceFunctionSkytrekActivity_MembersInjector
    implements MembersInjector<DeviceFunctionSkytrekActivity> {
  private final Provider<DeviceRepository> dataManagerProvider;

  private final Provider<DeviceSyncManager> beaconManagerProvider;

  /**
   * Supplies the AppPreferences that injectMembers stores in deviceStore.
   */
  private final Provider<AppPreferences> skytrekManagerProvider;

  /**
   * Supplies the DevicePreferences stored in reminderStore.
   */
  private final Provider<DevicePreferences> configProvider;

  /**
   * Supplies the FirmwareUpdater that ends up in beaconConfig.
   */
  private final Provider<FirmwareUpdater> beaconProvider;

  /**
   * Supplies the AlertPlayer stored in scanController, by both injectMembers and injectSkytrek.
   */
  private final Provider<AlertPlayer> skytrekProvider;

  public DeviceFunctionSkytrekActivity_MembersInjector(
      Provider<DeviceRepository> dataManagerProvider,
      Provider<DeviceSyncManager> beaconManagerProvider,
      Provider<AppPreferences> skytrekManagerProvider,
      Provider<DevicePreferences> configProvider,
      Provider<FirmwareUpdater> beaconProvider,
      Provider<AlertPlayer> skytrekProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert beaconManagerProvider != null;
    this.beaconManagerProvider = beaconManagerProvider;
    assert skytrekManagerProvider != null;
    this.skytrekManagerProvider = skytrekManagerProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert beaconProvider != null;
    this.beaconProvider = beaconProvider;
    assert skytrekProvider != null;
    this.skytrekProvider = skytrekProvider;
  }

  public static MembersInjector<DeviceFunctionSkytrekActivity> create(
      Provider<DeviceRepository> dataManagerProvider,
      Provider<DeviceSyncManager> beaconManagerProvider,
      Provider<AppPreferences> skytrekManagerProvider,
      Provider<DevicePreferences> configProvider,
      Provider<FirmwareUpdater> beaconProvider,
      Provider<AlertPlayer> skytrekProvider) {
    return new DeviceFunctionSkytrekActivity_MembersInjector(
        dataManagerProvider,
        beaconManagerProvider,
        skytrekManagerProvider,
        configProvider,
        beaconProvider,
        skytrekProvider);
  }

  @Override
  public void injectMembers(DeviceFunctionSkytrekActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in this order, so if a provider throws, the fields before it are already set
    // and the rest keep their previous values.
    instance.deviceRepository = dataManagerProvider.get();
    instance.beaconManager = beaconManagerProvider.get();
    instance.deviceStore = skytrekManagerProvider.get();
    instance.reminderStore = configProvider.get();
    instance.beaconConfig = beaconProvider.get();
    instance.scanController = skytrekProvider.get();
  }

  public static void injectSkytrek(
      DeviceFunctionSkytrekActivity instance,
      Provider<AlertPlayer> skytrekProvider) {
    instance.scanController = skytrekProvider.get();
  }
}

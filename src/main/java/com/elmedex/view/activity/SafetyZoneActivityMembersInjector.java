/*
 * Injects four dependencies into a SafetyZoneActivity as a dagger MembersInjector, one of them the
 * Android WifiManager. injectMembers calls every stored provider once and writes the results to
 * the activity in a fixed order. Each static helper repeats one of those writes with a
 * caller-supplied provider.
 */
package com.elmedex.view.activity;

import android.net.wifi.WifiManager;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SafetyZoneActivityMembersInjector
    implements MembersInjector<SafetyZoneActivity> {
  private final Provider<DeviceRepository> dataManagerProvider;

  /**
   * Supplies the WifiManager. How it is obtained depends on the binding behind the provider; this
   * class only forwards it to wifiManager.
   */
  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<DeviceSyncManager> beaconManagerProvider;

  private final Provider<AppPreferences> preferenceStoreProvider;

  public SafetyZoneActivityMembersInjector(
      Provider<DeviceRepository> dataManagerProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<DeviceSyncManager> beaconManagerProvider,
      Provider<AppPreferences> preferenceStoreProvider) {
    // Assertions are off unless enabled, so a null provider can be stored and then fail at get()
    // inside injectMembers.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert wifiManagerProvider != null;
    this.wifiManagerProvider = wifiManagerProvider;
    assert beaconManagerProvider != null;
    this.beaconManagerProvider = beaconManagerProvider;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static MembersInjector<SafetyZoneActivity> create(
      Provider<DeviceRepository> dataManagerProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<DeviceSyncManager> beaconManagerProvider,
      Provider<AppPreferences> preferenceStoreProvider) {
    return new SafetyZoneActivityMembersInjector(
        dataManagerProvider, wifiManagerProvider, beaconManagerProvider, preferenceStoreProvider);
  }

  @Override
  public void injectMembers(SafetyZoneActivity instance) {
    if (instance == null) {
      // A null activity throws before any provider runs.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.deviceRepository = dataManagerProvider.get();
    // Assigned second, so if the DeviceRepository get() above throws, wifiManager is never set.
    instance.wifiManager = wifiManagerProvider.get();
    instance.beaconManager = beaconManagerProvider.get();
    instance.settingsStore = preferenceStoreProvider.get();
  }

  public static void injectDataManager(
      SafetyZoneActivity instance, Provider<DeviceRepository> dataManagerProvider) {
    instance.deviceRepository = dataManagerProvider.get();
  }

  /**
   * There is no null check: on a null instance, get() still runs and the write then throws
   * NullPointerException.
   */
  public static void injectWifiManager(
      SafetyZoneActivity instance, Provider<WifiManager> wifiManagerProvider) {
    instance.wifiManager = wifiManagerProvider.get();
  }

  public static void injectBeaconManager(
      SafetyZoneActivity instance, Provider<DeviceSyncManager> beaconManagerProvider) {
    instance.beaconManager = beaconManagerProvider.get();
  }

  public static void injectPreferenceStore(
      SafetyZoneActivity instance, Provider<AppPreferences> preferenceStoreProvider) {
    instance.settingsStore = preferenceStoreProvider.get();
  }
}

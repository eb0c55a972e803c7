/*
 * Copies four provider-supplied dependencies into a DeviceFunctionSliderActivity as a dagger
 * MembersInjector. The constructor or create stores the providers. Each injectMembers call then
 * invokes every provider once and assigns the results to the activity's fields in a fixed order.
 */
package com.elmedex.view.activity;

import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.beacon.b.FirmwareUpdater;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceFunctionSliderActivityMembersInjector
    implements MembersInjector<DeviceFunctionSliderActivity> {
  /**
   * Supplies the DeviceRepository that injectMembers writes to deviceRepository. The other
   * providers pair with fields as listed there; for example, the FirmwareUpdater from
   * beaconScannerProvider goes to firmwareService.
   */
  private final Provider<DeviceRepository> dataManagerProvider;

  private final Provider<DeviceSyncManager> beaconManagerProvider;

  private final Provider<AppPreferences> preferenceStoreProvider;

  private final Provider<FirmwareUpdater> beaconScannerProvider;

  public DeviceFunctionSliderActivityMembersInjector(
      Provider<DeviceRepository> dataManagerProvider,
      Provider<DeviceSyncManager> beaconManagerProvider,
      Provider<AppPreferences> preferenceStoreProvider,
      Provider<FirmwareUpdater> beaconScannerProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider surfaces as a
    // NullPointerException inside injectMembers.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert beaconManagerProvider != null;
    this.beaconManagerProvider = beaconManagerProvider;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
    assert beaconScannerProvider != null;
    this.beaconScannerProvider = beaconScannerProvider;
  }

  public static MembersInjector<DeviceFunctionSliderActivity> create(
      Provider<DeviceRepository> dataManagerProvider,
      Provider<DeviceSyncManager> beaconManagerProvider,
      Provider<AppPreferences> preferenceStoreProvider,
      Provider<FirmwareUpdater> beaconScannerProvider) {
    return new DeviceFunctionSliderActivityMembersInjector(
        dataManagerProvider, beaconManagerProvider, preferenceStoreProvider, beaconScannerProvider);
  }

  @Override
  public void injectMembers(DeviceFunctionSliderActivity instance) {
    // Fails fast on a null activity, before any provider is invoked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.deviceRepository = dataManagerProvider.get();
    instance.beaconService = beaconManagerProvider.get();
    instance.deviceSettingsStore = preferenceStoreProvider.get();
    instance.firmwareService = beaconScannerProvider.get();
  }
}

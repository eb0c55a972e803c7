/*
 * Sets the DeviceRepository dependency of a PaymentActivity as a dagger MembersInjector;
 * injectDataManager repeats that one assignment statically.
 */
package com.elmedex.view.activity;

import com.elmedex.data.DeviceRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentActivityMembersInjector implements MembersInjector<PaymentActivity> {
  private final Provider<DeviceRepository> dataManagerProvider;

  public PaymentActivityMembersInjector(Provider<DeviceRepository> dataManagerProvider) {
    // Checked only with assertions enabled. A null provider otherwise fails at get() during
    // injection.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<PaymentActivity> create(
      Provider<DeviceRepository> dataManagerProvider) {
    return new PaymentActivityMembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    // A null activity is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataRepository = dataManagerProvider.get();
  }

  /**
   * There is no null check: with a null instance, get() still runs before the write throws.
   */
  public static void injectDataManager(
      PaymentActivity instance, Provider<DeviceRepository> dataManagerProvider) {
    instance.dataRepository = dataManagerProvider.get();
  }
}

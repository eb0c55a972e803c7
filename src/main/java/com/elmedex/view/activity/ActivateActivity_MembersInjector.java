/*
 * Fills the dataRepository field of an ActivateActivity from a DeviceRepository provider. create
 * wraps the provider in an injector, and injectMembers rejects a null activity and then takes one
 * value from the provider on each call. injectDataManager makes the same assignment from a
 * provider the caller passes in, without building an injector.
 */
package com.elmedex.view.activity;

import dagger.MembersInjector;

import com.elmedex.data.DeviceRepository;

import javax.inject.Provider;

public final class ActivateActivity_MembersInjector implements MembersInjector<ActivateActivity> {
  private final Provider<DeviceRepository> dataManagerProvider;

  public ActivateActivity_MembersInjector(Provider<DeviceRepository> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ActivateActivity> create(
      Provider<DeviceRepository> dataManagerProvider) {
    return new ActivateActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ActivateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataRepository = dataManagerProvider.get();
  }

  /**
   * Has no null check, so a null instance fails on the field write rather than with the explicit
   * message used in injectMembers.
   */
  public static void injectDataManager(
      ActivateActivity instance, Provider<DeviceRepository> dataManagerProvider) {
    instance.dataRepository = dataManagerProvider.get();
  }
}

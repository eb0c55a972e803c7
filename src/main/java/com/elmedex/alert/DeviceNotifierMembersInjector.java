/*
 * Dagger members injector for DeviceNotifier that sets its notificationManager and alertPlayer
 * fields, taking a fresh value from each provider on every injection. It writes the
 * package-private fields directly, which works only from the same package.
 */
package com.elmedex.alert;

import android.app.NotificationManager;

import javax.inject.Provider;

public final class DeviceNotifierMembersInjector implements dagger.MembersInjector<DeviceNotifier> {
  private final Provider<NotificationManager> notificationManagerProvider;
  private final Provider<AlertPlayer> alertPlayerProvider;

  public DeviceNotifierMembersInjector(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AlertPlayer> alertPlayerProvider) {
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert alertPlayerProvider != null;
    this.alertPlayerProvider = alertPlayerProvider;
  }

  @Override
  public void injectMembers(DeviceNotifier instance) {
    // A null instance throws NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notificationManager = notificationManagerProvider.get();
    instance.alertPlayer = alertPlayerProvider.get();
  }

  public static dagger.MembersInjector<DeviceNotifier> create(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AlertPlayer> alertPlayerProvider) {
    return new DeviceNotifierMembersInjector(notificationManagerProvider, alertPlayerProvider);
  }

  /**
   * Each static helper sets one field from the given provider and needs no injector instance.
   */
  public static void injectNotificationManager(
      DeviceNotifier instance, Provider<NotificationManager> notificationManagerProvider) {
    instance.notificationManager = notificationManagerProvider.get();
  }

  public static void injectAlertPlayer(
      DeviceNotifier instance, Provider<AlertPlayer> alertPlayerProvider) {
    instance.alertPlayer = alertPlayerProvider.get();
  }
}

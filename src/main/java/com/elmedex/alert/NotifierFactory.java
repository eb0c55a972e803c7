/*
 * Dagger factory for AlertManager. It holds providers for the six constructor dependencies, and on
 * each get() it takes one value from every provider and constructs a new AlertManager. The factory
 * itself caches nothing.
 */
package com.elmedex.alert;

import android.app.NotificationManager;
import android.content.Context;

import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.data.account.DevicePreferences;

import javax.inject.Provider;

public final class NotifierFactory implements dagger.internal.Factory<AlertManager> {
    /**
     * Each provider supplies one AlertManager constructor argument, and the fields follow the
     * constructor's parameter order.
     */
    private final Provider<Context> contextProvider;
    private final Provider<NotificationManager> notificationManagerProvider;
    private final Provider<DeviceRepository> repositoryProvider;
    private final Provider<DevicePreferences> deviceCacheProvider;
    private final Provider<AppPreferences> settingsProvider;
    private final Provider<AlertPlayer> alertPlayerProvider;

    public NotifierFactory(
            Provider<Context> contextProvider,
            Provider<NotificationManager> notificationManagerProvider,
            Provider<DeviceRepository> repositoryProvider,
            Provider<DevicePreferences> deviceCacheProvider,
            Provider<AppPreferences> settingsProvider,
            Provider<AlertPlayer> alertPlayerProvider) {
        // These asserts run only when assertions are enabled, so a null provider otherwise shows
        // up later as a NullPointerException in newInstance.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert notificationManagerProvider != null;
        this.notificationManagerProvider = notificationManagerProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert deviceCacheProvider != null;
        this.deviceCacheProvider = deviceCacheProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert alertPlayerProvider != null;
        this.alertPlayerProvider = alertPlayerProvider;
    }

    @Override
    public AlertManager get() {
        return newInstance();
    }

    /**
     * Calls get() on each provider at this moment, so scoped providers hand back shared instances
     * while unscoped ones build new objects for this AlertManager.
     */
    public AlertManager newInstance() {
        return new AlertManager(
                contextProvider.get(),
                notificationManagerProvider.get(),
                repositoryProvider.get(),
                deviceCacheProvider.get(),
                settingsProvider.get(),
                alertPlayerProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor; it returns the Factory interface, so
     * callers do not depend on this class.
     */
    public static dagger.internal.Factory<AlertManager> create(
            Provider<Context> contextProvider,
            Provider<NotificationManager> notificationManagerProvider,
            Provider<DeviceRepository> repositoryProvider,
            Provider<DevicePreferences> deviceCacheProvider,
            Provider<AppPreferences> settingsProvider,
            Provider<AlertPlayer> alertPlayerProvider) {
        return new NotifierFactory(
                contextProvider,
                notificationManagerProvider,
                repositoryProvider,
                deviceCacheProvider,
                settingsProvider,
                alertPlayerProvider);
    }
}

/*
 * Dagger members injector that sets the repository, preferences and settings fields of
 * RemoteIntentService from providers it keeps from construction. The service asks the application
 * component to inject it in onCreate, and IntentService runs onHandleIntent only after onCreate,
 * so the fields are set before any work is handled.
 */
package com.elmedex.data;

import com.elmedex.data.account.AppPreferences;
import com.elmedex.error.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the repository, preferences and settings fields of RemoteIntentService.
 */
public final class RemoteIntentServiceMembersInjector implements MembersInjector<RemoteIntentService> {
    private final Provider<DeviceRepository> repositoryProvider;
    private final Provider<AppPreferences> preferencesProvider;
    private final Provider<Settings> settingsProvider;

    public RemoteIntentServiceMembersInjector(Provider<DeviceRepository> repositoryProvider,
                                              Provider<AppPreferences> preferencesProvider,
                                              Provider<Settings> settingsProvider) {
        // These asserts take effect only with assertions enabled. Otherwise a null provider is
        // stored and fails on the first injectMembers call.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<RemoteIntentService> create(Provider<DeviceRepository> repositoryProvider,
                                                              Provider<AppPreferences> preferencesProvider,
                                                              Provider<Settings> settingsProvider) {
        return new RemoteIntentServiceMembersInjector(repositoryProvider, preferencesProvider, settingsProvider);
    }

    @Override
    public void injectMembers(RemoteIntentService instance) {
        // This check always runs, unlike the asserts, so a null instance fails at once with a
        // clear message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks every provider again. The fields are package-private, which lets
        // this class assign them from the same package.
        instance.repository = repositoryProvider.get();
        instance.preferences = preferencesProvider.get();
        instance.settings = settingsProvider.get();
    }
}

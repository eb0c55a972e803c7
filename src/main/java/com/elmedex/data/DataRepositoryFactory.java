/*
 * Dagger factory that builds the repository facade, com.elmedex.data.DeviceRepository, from nine
 * providers. These are three remote service interfaces, a j_2 value, the local DeviceRepository
 * from the account package, the app and device preferences, the Context and the session store. The
 * component passes its providers once, through create or the constructor, and then calls get. get
 * asks each provider for a value and passes the values in a fixed order to the DeviceRepository
 * constructor. It builds a new repository on every call.
 */
package com.elmedex.data;

import android.content.Context;

import com.elmedex.auth.UserSessionStore;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.data.account.DevicePreferences;
import com.elmedex.data.remote.RGuardianService;
import com.elmedex.data.remote.RGuardianServiceInChina;
import com.elmedex.data.remote.RGuardianThirdService;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.j_2;

/**
 * Dagger factory for the repository facade (DeviceRepository): the three services, the scheduler,
 * the local store and preferences, the application context and the session store.
 */
public final class DataRepositoryFactory implements Factory<DeviceRepository> {
    private final Provider<RGuardianService> globalServiceProvider;
    private final Provider<RGuardianServiceInChina> chinaServiceProvider;
    private final Provider<RGuardianThirdService> thirdPartyServiceProvider;
    private final Provider<j_2> schedulerProvider;
    /**
     * Two types share the name DeviceRepository. This provider gives the one in
     * com.elmedex.data.account, while the factory produces com.elmedex.data.DeviceRepository, so
     * the fully qualified name keeps them apart.
     */
    private final Provider<com.elmedex.data.account.DeviceRepository> localRepositoryProvider;
    /**
     * AppPreferences is the local store that also carries the in-China flag read by AppConstants.
     */
    private final Provider<AppPreferences> preferencesProvider;
    private final Provider<DevicePreferences> devicePreferencesProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UserSessionStore> userSessionStoreProvider;

    public DataRepositoryFactory(Provider<RGuardianService> globalServiceProvider,
                                 Provider<RGuardianServiceInChina> chinaServiceProvider,
                                 Provider<RGuardianThirdService> thirdPartyServiceProvider,
                                 Provider<j_2> schedulerProvider,
                                 Provider<com.elmedex.data.account.DeviceRepository> localRepositoryProvider,
                                 Provider<AppPreferences> preferencesProvider,
                                 Provider<DevicePreferences> devicePreferencesProvider,
                                 Provider<Context> contextProvider,
                                 Provider<UserSessionStore> userSessionStoreProvider) {
        // Java checks these asserts only when assertions are enabled. Without them, a null
        // provider is stored and fails with a NullPointerException only when get runs.
        assert globalServiceProvider != null;
        this.globalServiceProvider = globalServiceProvider;
        assert chinaServiceProvider != null;
        this.chinaServiceProvider = chinaServiceProvider;
        assert thirdPartyServiceProvider != null;
        this.thirdPartyServiceProvider = thirdPartyServiceProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert localRepositoryProvider != null;
        this.localRepositoryProvider = localRepositoryProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert devicePreferencesProvider != null;
        this.devicePreferencesProvider = devicePreferencesProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert userSessionStoreProvider != null;
        this.userSessionStoreProvider = userSessionStoreProvider;
    }

    @Override
    public DeviceRepository get() {
        // The providers are called in this order, and the order must match the DeviceRepository
        // constructor's parameters. If any provider throws, the exception propagates and no
        // repository is built.
        return new DeviceRepository(
                globalServiceProvider.get(),
                chinaServiceProvider.get(),
                thirdPartyServiceProvider.get(),
                schedulerProvider.get(),
                localRepositoryProvider.get(),
                preferencesProvider.get(),
                devicePreferencesProvider.get(),
                contextProvider.get(),
                userSessionStoreProvider.get());
    }

    /**
     * Static entry point that the generated component calls. It returns the same object as the
     * constructor, typed as Factory.
     */
    public static Factory<DeviceRepository> create(Provider<RGuardianService> globalServiceProvider,
                                                   Provider<RGuardianServiceInChina> chinaServiceProvider,
                                                   Provider<RGuardianThirdService> thirdPartyServiceProvider,
                                                   Provider<j_2> schedulerProvider,
                                                   Provider<com.elmedex.data.account.DeviceRepository> localRepositoryProvider,
                                                   Provider<AppPreferences> preferencesProvider,
                                                   Provider<DevicePreferences> devicePreferencesProvider,
                                                   Provider<Context> contextProvider,
                                                   Provider<UserSessionStore> userSessionStoreProvider) {
        return new DataRepositoryFactory(globalServiceProvider, chinaServiceProvider, thirdPartyServiceProvider,
                schedulerProvider, localRepositoryProvider, preferencesProvider, devicePreferencesProvider,
                contextProvider, userSessionStoreProvider);
    }
}

/*
 * Supplies LoginRepository instances as a dagger Factory: get builds a new repository from
 * whatever DeviceRepository the provider returns on that call, while the static proxy builds one
 * from a given repository.
 */
package com.elmedex.auth;

import com.elmedex.data.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepositoryFactory implements Factory<LoginRepository> {
    private final Provider<DeviceRepository> apiProvider;

    public LoginRepositoryFactory(Provider<DeviceRepository> api) {
        // Checked only when assertions are enabled, so a null provider is otherwise accepted.
        assert api != null;
        this.apiProvider = api;
    }

    @Override
    public LoginRepository get() {
        return new LoginRepository(apiProvider.get());
    }

    public static Factory<LoginRepository> create(Provider<DeviceRepository> api) {
        return new LoginRepositoryFactory(api);
    }

    public static LoginRepository proxyProvideLoginRepository(DeviceRepository instance) {
        return new LoginRepository(
                instance
        );
    }
}

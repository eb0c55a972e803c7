/*
 * Supplies DeviceRepository instances for injection. get() and createRepository() build a new
 * repository on each call from the Context the provider returns at that moment, and createFactory
 * wraps a provider in this factory.
 */
package com.elmedex.data.account;

import android.content.Context;

import javax.inject.Provider;

public final class DeviceRepositoryFactory implements dagger.internal.Factory {

    private final Provider<Context> contextProvider;

    public DeviceRepositoryFactory(Provider<Context> contextProvider) {
        // The null check runs only when the JVM has assertions enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return createRepository();
    }

    public DeviceRepository createRepository() {
        return new DeviceRepository(contextProvider.get());
    }

    public static dagger.internal.Factory<DeviceRepository> createFactory(Provider<Context> contextProvider) {
        return new DeviceRepositoryFactory(contextProvider);
    }
}

/*
 * A Dagger factory in which get() and createCache() each construct a new DevicePreferences from
 * the context the provider returns at the time of the call.
 */
package com.elmedex.data.account;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceCacheFactory implements Factory<DevicePreferences> {
    private final Provider<Context> contextProvider;

    @Override
    public DevicePreferences get() {
        return createCache();
    }

    public ResourceCacheFactory(Provider<Context> provider) {
        // The null check runs only when Java assertions are enabled.
        assert provider != null;
        this.contextProvider = provider;
    }

    public DevicePreferences createCache() {
        return new DevicePreferences(contextProvider.get());
    }

    public static Factory<DevicePreferences> create(Provider<Context> provider) {
        return new ResourceCacheFactory(provider);
    }

}

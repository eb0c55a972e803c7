/*
 * A Dagger factory in which get() and createPreferences() each build a new AppPreferences from the
 * context the provider returns at that moment. Nothing is cached here; sharing one instance is
 * left to whoever holds the factory.
 */
package com.elmedex.data.account;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferencesFactory implements Factory<AppPreferences> {
    private final Provider<Context> contextProvider;

    @Override
    public AppPreferences get() {
        return createPreferences();
    }

    public AppPreferencesFactory(Provider<Context> provider) {
        assert provider != null;
        this.contextProvider = provider;
    }

    public AppPreferences createPreferences() {
        return new AppPreferences(contextProvider.get());
    }

    public static Factory<AppPreferences> create(Provider<Context> provider) {
        return new AppPreferencesFactory(provider);
    }

}

/*
 * Wraps a Context provider so that each get() builds a new Settings from the Context it supplies
 * at that moment; create() only wraps the provider and calls nothing yet.
 */
package com.elmedex.error;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for Settings, built on the application context.
 */
public final class SettingsFactory implements Factory<Settings> {
    private final Provider<Context> contextProvider;

    public SettingsFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Settings get() {
        // No caching here, so two calls give two distinct Settings objects.
        return new Settings(contextProvider.get());
    }

    public static Factory<Settings> create(Provider<Context> contextProvider) {
        return new SettingsFactory(contextProvider);
    }
}

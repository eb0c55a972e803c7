/*
 * Supplies AuthManager instances as a dagger Factory: get builds a new AuthManager from the
 * provider's current Context on each call, and the static proxy builds one from a given context.
 */
package com.elmedex.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionModuleFactory implements Factory<AuthManager> {
    private final Provider<Context> contextProvider;

    public SessionModuleFactory(Provider<Context> contextProvider) {
        // Checked only when assertions are enabled, so a null provider is otherwise accepted.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public AuthManager get() {
        return new AuthManager(contextProvider.get());
    }

    public static Factory<AuthManager> create(Provider<Context> contextProvider) {
        return new SessionModuleFactory(contextProvider);
    }

    public static AuthManager proxyProvideAuthManager(Context context) {
        return new AuthManager(
                context
        );
    }
}

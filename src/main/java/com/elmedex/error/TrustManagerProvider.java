/*
 * On each get(), takes a Context from its provider and hands it to SslModule.provideTrustManager.
 * A null result becomes a NullPointerException with the message shown.
 */
package com.elmedex.error;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.X509TrustManager;

/**
 * Dagger factory for the API client's trust manager.
 */
public final class TrustManagerProvider implements Factory<X509TrustManager> {
    private final SslModule module;
    private final Provider<Context> contextProvider;

    public TrustManagerProvider(SslModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public X509TrustManager get() {
        // An IllegalStateException from the module, such as when the platform has no X509 manager,
        // passes through unchanged.
        return Preconditions.checkNotNull(
                module.provideTrustManager(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<X509TrustManager> create(SslModule module, Provider<Context> contextProvider) {
        return new TrustManagerProvider(module, contextProvider);
    }
}

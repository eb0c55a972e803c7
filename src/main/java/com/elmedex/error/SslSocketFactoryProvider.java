/*
 * On each get(), takes a trust manager from its provider, passes it to
 * SslModule.provideSslSocketFactory and returns the result. A null result becomes a
 * NullPointerException with the message shown.
 */
package com.elmedex.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Dagger factory for the API client's TLS socket factory.
 */
public final class SslSocketFactoryProvider implements Factory<SSLSocketFactory> {
    private final SslModule module;
    private final Provider<X509TrustManager> trustManagerProvider;

    /**
     * Both arguments must be non-null; the asserts check this only when assertions are enabled.
     */
    public SslSocketFactoryProvider(SslModule module, Provider<X509TrustManager> trustManagerProvider) {
        assert module != null;
        this.module = module;
        assert trustManagerProvider != null;
        this.trustManagerProvider = trustManagerProvider;
    }

    @Override
    public SSLSocketFactory get() {
        // The trust manager provider is read only here, so constructing this factory does no TLS
        // work.
        return Preconditions.checkNotNull(
                module.provideSslSocketFactory(trustManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SSLSocketFactory> create(SslModule module, Provider<X509TrustManager> trustManagerProvider) {
        return new SslSocketFactoryProvider(module, trustManagerProvider);
    }
}

/*
 * Builds the API client (@ApiClient) by fetching seven dependencies from providers and passing
 * them to NetworkModule.provideSecureHttpClient. That method starts from the same base builder as
 * the plain client, which puts the no-network check and redirect first. It then adds the
 * application list, the network list and the header interceptors. Finally it sets the socket
 * factory together with its trust manager. Each get repeats all seven lookups.
 */
package com.elmedex.error;

import android.content.Context;

import com.elmedex.auth.UserSessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for the API client (@ApiClient): headers, interceptors and TLS setup.
 */
public final class SecureHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<Context> contextProvider;
    private final Provider<List<Interceptor>> applicationInterceptorsProvider;
    private final Provider<List<Interceptor>> networkInterceptorsProvider;
    private final Provider<List<Interceptor>> headerInterceptorsProvider;
    /**
     * The socket factory and this trust manager are passed to OkHttp as a pair, and the trust
     * manager has to be the one the factory was built with.
     */
    private final Provider<SSLSocketFactory> sslSocketFactoryProvider;
    private final Provider<X509TrustManager> trustManagerProvider;
    private final Provider<UserSessionStore> userSessionStoreProvider;

    public SecureHttpClientFactory(NetworkModule module, Provider<Context> contextProvider, Provider<List<Interceptor>> applicationInterceptorsProvider, Provider<List<Interceptor>> networkInterceptorsProvider, Provider<List<Interceptor>> headerInterceptorsProvider, Provider<SSLSocketFactory> sslSocketFactoryProvider, Provider<X509TrustManager> trustManagerProvider, Provider<UserSessionStore> userSessionStoreProvider) {
        // The asserts take effect only when assertions are enabled; otherwise a null provider
        // surfaces at the first get.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert applicationInterceptorsProvider != null;
        this.applicationInterceptorsProvider = applicationInterceptorsProvider;
        assert networkInterceptorsProvider != null;
        this.networkInterceptorsProvider = networkInterceptorsProvider;
        assert headerInterceptorsProvider != null;
        this.headerInterceptorsProvider = headerInterceptorsProvider;
        assert sslSocketFactoryProvider != null;
        this.sslSocketFactoryProvider = sslSocketFactoryProvider;
        assert trustManagerProvider != null;
        this.trustManagerProvider = trustManagerProvider;
        assert userSessionStoreProvider != null;
        this.userSessionStoreProvider = userSessionStoreProvider;
    }

    @Override
    public OkHttpClient get() {
        // Providers are resolved in parameter order on each get; a null client from the module
        // throws NullPointerException here.
        return Preconditions.checkNotNull(
                module.provideSecureHttpClient(contextProvider.get(), applicationInterceptorsProvider.get(), networkInterceptorsProvider.get(), headerInterceptorsProvider.get(), sslSocketFactoryProvider.get(), trustManagerProvider.get(), userSessionStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that forwards the module and seven providers to the constructor
     * unchanged.
     */
    public static Factory<OkHttpClient> create(NetworkModule module, Provider<Context> contextProvider, Provider<List<Interceptor>> applicationInterceptorsProvider, Provider<List<Interceptor>> networkInterceptorsProvider, Provider<List<Interceptor>> headerInterceptorsProvider, Provider<SSLSocketFactory> sslSocketFactoryProvider, Provider<X509TrustManager> trustManagerProvider, Provider<UserSessionStore> userSessionStoreProvider) {
        return new SecureHttpClientFactory(module, contextProvider, applicationInterceptorsProvider, networkInterceptorsProvider, headerInterceptorsProvider, sslSocketFactoryProvider, trustManagerProvider, userSessionStoreProvider);
    }
}

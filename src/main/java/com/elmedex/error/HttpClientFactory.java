/*
 * Builds the plain OkHttpClient. On each get it fetches the context and the two interceptor lists
 * from their providers and passes them to NetworkModule.provideHttpClient. The context feeds the
 * no-network check. The lists, both empty as InterceptorModule provides them, are added as
 * application and network interceptors. Unlike SecureHttpClientFactory, it asks for no header
 * interceptors and no TLS setup.
 */
package com.elmedex.error;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for the plain HTTP client (files and third-party calls).
 */
public final class HttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<Context> contextProvider;
    private final Provider<List<Interceptor>> applicationInterceptorsProvider;
    private final Provider<List<Interceptor>> networkInterceptorsProvider;

    public HttpClientFactory(NetworkModule module, Provider<Context> contextProvider, Provider<List<Interceptor>> applicationInterceptorsProvider, Provider<List<Interceptor>> networkInterceptorsProvider) {
        // Checked only with assertions enabled; without them, a null provider fails at the first
        // get.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert applicationInterceptorsProvider != null;
        this.applicationInterceptorsProvider = applicationInterceptorsProvider;
        assert networkInterceptorsProvider != null;
        this.networkInterceptorsProvider = networkInterceptorsProvider;
    }

    @Override
    public OkHttpClient get() {
        // All three providers are resolved again on every get, and a null client from the module
        // throws NullPointerException here.
        return Preconditions.checkNotNull(
                module.provideHttpClient(contextProvider.get(), applicationInterceptorsProvider.get(), networkInterceptorsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that forwards its four arguments to the constructor unchanged.
     */
    public static Factory<OkHttpClient> create(NetworkModule module, Provider<Context> contextProvider, Provider<List<Interceptor>> applicationInterceptorsProvider, Provider<List<Interceptor>> networkInterceptorsProvider) {
        return new HttpClientFactory(module, contextProvider, applicationInterceptorsProvider, networkInterceptorsProvider);
    }
}

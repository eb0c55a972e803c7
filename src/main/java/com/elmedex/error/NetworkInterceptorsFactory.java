/*
 * A Dagger factory that hands out the network-level interceptor list by calling
 * InterceptorModule.provideNetworkInterceptors on each get.
 */
package com.elmedex.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import okhttp3.Interceptor;

/**
 * Dagger factory for the network interceptors of both HTTP clients.
 */
public final class NetworkInterceptorsFactory implements Factory<List<Interceptor>> {
    private final InterceptorModule module;

    public NetworkInterceptorsFactory(InterceptorModule module) {
        // Checked only with assertions enabled; otherwise a null module fails at the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public List<Interceptor> get() {
        // A null list from the module throws NullPointerException here rather than inside the
        // client builder.
        return Preconditions.checkNotNull(
                module.provideNetworkInterceptors(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<List<Interceptor>> create(InterceptorModule module) {
        return new NetworkInterceptorsFactory(module);
    }
}

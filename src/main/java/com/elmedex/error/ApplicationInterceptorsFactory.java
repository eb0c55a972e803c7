package com.elmedex.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import h.v;

import java.util.List;

/**
 * Dagger factory for the application interceptors of both HTTP clients.
 */
public final class ApplicationInterceptorsFactory implements Factory<List<v>> {
    private final InterceptorModule module;

    public ApplicationInterceptorsFactory(InterceptorModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public List<v> get() {
        return Preconditions.checkNotNull(
                module.provideApplicationInterceptors(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<List<v>> create(InterceptorModule module) {
        return new ApplicationInterceptorsFactory(module);
    }
}

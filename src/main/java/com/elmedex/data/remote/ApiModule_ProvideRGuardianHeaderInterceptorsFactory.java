/*
 * Dagger factory for the header interceptor list: each get() asks the module for a new single-item
 * list and throws a NullPointerException with the given message on null.
 */
package com.elmedex.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import okhttp3.Interceptor;

public final class ApiModule_ProvideRGuardianHeaderInterceptorsFactory implements Factory<List<Interceptor>> {
    private final ApiModule module;

    public ApiModule_ProvideRGuardianHeaderInterceptorsFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public List<Interceptor> get() {
        return Preconditions.checkNotNull(module.provideRGuardianHeaderInterceptors(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create only wraps the module, so no list is built until get() is called.
     */
    public static Factory<List<Interceptor>> create(ApiModule module) {
        return new ApiModule_ProvideRGuardianHeaderInterceptorsFactory(module);
    }
}

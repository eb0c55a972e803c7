package com.elmedex.data.remote;

import c.a.e_2;
import c.a.k;

import java.util.List;

import okhttp3.Interceptor;

/**
 * Injection factory for the header interceptor list; a null list is rejected in get.
 */
public final class ApiModule_ProvideRGuardianHeaderInterceptorsFactory implements e_2<List<Interceptor>> {
    private final ApiModule module;

    public ApiModule_ProvideRGuardianHeaderInterceptorsFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public List<Interceptor> get() {
        return k.a(module.provideRGuardianHeaderInterceptors(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static e_2<List<Interceptor>> create(ApiModule module) {
        return new ApiModule_ProvideRGuardianHeaderInterceptorsFactory(module);
    }
}

package com.elmedex.data.remote;

import c.a.e_2;
import c.a.k;

import okhttp3.HttpUrl;

/**
 * Injection factory for the base URL; get fails with the given message when the provider returns
 * null.
 */
public final class ApiModule_ProvideChangeableBaseUrlFactory implements e_2<HttpUrl> {
    private final ApiModule module;

    public ApiModule_ProvideChangeableBaseUrlFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public HttpUrl get() {
        return k.a(module.provideChangeableBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static e_2<HttpUrl> create(ApiModule module) {
        return new ApiModule_ProvideChangeableBaseUrlFactory(module);
    }
}

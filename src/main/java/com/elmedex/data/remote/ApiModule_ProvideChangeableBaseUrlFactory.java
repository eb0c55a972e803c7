/*
 * Dagger factory for the base HttpUrl: each get() calls provideChangeableBaseUrl on the held
 * module and throws a NullPointerException with the given message when the result is null, as it
 * is after a URL that failed to parse.
 */
package com.elmedex.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class ApiModule_ProvideChangeableBaseUrlFactory implements Factory<HttpUrl> {
    private final ApiModule module;

    public ApiModule_ProvideChangeableBaseUrlFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public HttpUrl get() {
        return Preconditions.checkNotNull(module.provideChangeableBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpUrl> create(ApiModule module) {
        return new ApiModule_ProvideChangeableBaseUrlFactory(module);
    }
}

/*
 * Dagger factory for RGuardianService: get() first pulls an OkHttpClient and a base HttpUrl from
 * the two providers, then passes both to provideRemoteService and rejects a null result with a
 * NullPointerException. Each get() repeats the provider calls and the module call, so every call
 * builds a new Retrofit service unless the caller keeps the result.
 */
package com.elmedex.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideRemoteServiceFactory implements Factory<RGuardianService> {
    private final ApiModule module;
    /**
     * Supplies the client on each get(); which binding it serves is set by whoever calls create.
     */
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<HttpUrl> changeableBaseUrlProvider;

    public ApiModule_ProvideRemoteServiceFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<HttpUrl> changeableBaseUrlProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.changeableBaseUrlProvider = changeableBaseUrlProvider;
    }

    @Override
    public RGuardianService get() {
        return Preconditions.checkNotNull(this.module.provideRemoteService(this.okHttpClientProvider.get(), this.changeableBaseUrlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RGuardianService> create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<HttpUrl> changeableBaseUrlProvider) {
        return new ApiModule_ProvideRemoteServiceFactory(module, okHttpClientProvider, changeableBaseUrlProvider);
    }
}

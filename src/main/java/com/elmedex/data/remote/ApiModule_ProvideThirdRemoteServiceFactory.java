/*
 * Dagger factory for RGuardianThirdService: get() pulls an OkHttpClient and a base HttpUrl from
 * its providers, hands them to provideThirdRemoteService and rejects a null result with a
 * NullPointerException. Each get() repeats both provider calls and the module call, so every call
 * builds a new Retrofit service unless the caller keeps the result.
 */
package com.elmedex.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideThirdRemoteServiceFactory implements Factory<RGuardianThirdService> {
    private final ApiModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<HttpUrl> changeableBaseUrlProvider;

    public ApiModule_ProvideThirdRemoteServiceFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<HttpUrl> changeableBaseUrlProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.changeableBaseUrlProvider = changeableBaseUrlProvider;
    }

    @Override
    public RGuardianThirdService get() {
        return Preconditions.checkNotNull(this.module.provideThirdRemoteService(this.okHttpClientProvider.get(), this.changeableBaseUrlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RGuardianThirdService> create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<HttpUrl> changeableBaseUrlProvider) {
        return new ApiModule_ProvideThirdRemoteServiceFactory(module, okHttpClientProvider, changeableBaseUrlProvider);
    }
}

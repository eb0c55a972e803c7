package com.elmedex.data.remote;

import c.a.e_2;
import c.a.k;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Injection factory for RGuardianThirdService. Each get pulls a client and base URL from the
 * providers, and a null result is rejected.
 */
public final class ApiModule_ProvideThirdRemoteServiceFactory implements e_2<RGuardianThirdService> {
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
        return k.a(this.module.provideThirdRemoteService(this.okHttpClientProvider.get(), this.changeableBaseUrlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static e_2<RGuardianThirdService> create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<HttpUrl> changeableBaseUrlProvider) {
        return new ApiModule_ProvideThirdRemoteServiceFactory(module, okHttpClientProvider, changeableBaseUrlProvider);
    }
}

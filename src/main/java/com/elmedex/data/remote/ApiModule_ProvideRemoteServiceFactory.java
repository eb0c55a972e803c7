package com.elmedex.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import h.u;
import h.y;

import javax.inject.Provider;

/**
 * Injection factory for RGuardianService. A new client and base URL are fetched from the providers
 * on each get, and a null service is rejected.
 */
public final class ApiModule_ProvideRemoteServiceFactory implements Factory<RGuardianService> {
    private final ApiModule module;
    private final Provider<y> okHttpClientProvider;
    private final Provider<u> changeableBaseUrlProvider;

    public ApiModule_ProvideRemoteServiceFactory(ApiModule module, Provider<y> okHttpClientProvider, Provider<u> changeableBaseUrlProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.changeableBaseUrlProvider = changeableBaseUrlProvider;
    }

    @Override
    public RGuardianService get() {
        return Preconditions.checkNotNull(this.module.provideRemoteService(this.okHttpClientProvider.get(), this.changeableBaseUrlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RGuardianService> create(ApiModule module, Provider<y> okHttpClientProvider, Provider<u> changeableBaseUrlProvider) {
        return new ApiModule_ProvideRemoteServiceFactory(module, okHttpClientProvider, changeableBaseUrlProvider);
    }
}

package com.elmedex.data.remote;

import c.a.e_2;
import c.a.k;

/**
 * Injection factory for HackerNewsService; the proxy method calls the module without the null
 * check.
 */
public final class ApiModule_ProvideHackerNewsServiceFactory implements e_2<HackerNewsService> {
    private final ApiModule module;

    public ApiModule_ProvideHackerNewsServiceFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public HackerNewsService get() {
        return k.a(module.provideHackerNewsService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static e_2<HackerNewsService> create(ApiModule module) {
        return new ApiModule_ProvideHackerNewsServiceFactory(module);
    }

    public static HackerNewsService proxyProvideHackerNewsService(ApiModule instance) {
        return instance.provideHackerNewsService();
    }
}

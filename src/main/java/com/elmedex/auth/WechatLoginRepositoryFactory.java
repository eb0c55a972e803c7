/*
 * Supplies WechatLoginRepository instances as a dagger Factory: get builds a new repository from
 * the DeviceRepository the provider returns on each call, while the static proxy method builds one
 * directly from a given repository.
 */
package com.elmedex.auth;

import com.elmedex.data.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WechatLoginRepositoryFactory implements Factory<WechatLoginRepository> {
    private final Provider<DeviceRepository> apiProvider;

    public WechatLoginRepositoryFactory(Provider<DeviceRepository> api) {
        // Checked only when assertions are enabled.
        assert api != null;
        this.apiProvider = api;
    }

    @Override
    public WechatLoginRepository get() {
        return new WechatLoginRepository(apiProvider.get());
    }

    public static Factory<WechatLoginRepository> create(Provider<DeviceRepository> api) {
        return new WechatLoginRepositoryFactory(api);
    }

    public static WechatLoginRepository proxyProvideUserInfoRepository(DeviceRepository instance) {
        return new WechatLoginRepository(
                instance
        );
    }
}

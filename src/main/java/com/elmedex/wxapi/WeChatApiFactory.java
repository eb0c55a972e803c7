/*
 * Builds a WeChatApi on the provided context each time get() is called.
 */
package com.elmedex.wxapi;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for WeChatApi, built on the application context.
 */
public final class WeChatApiFactory implements Factory<WeChatApi> {
    private final Provider<Context> contextProvider;

    public WeChatApiFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public WeChatApi get() {
        // Every call yields a new instance. The listener that sendAuthRequest stores lives on the
        // instance, so WXEntryActivity finds it only if the component hands out one shared
        // WeChatApi.
        return new WeChatApi(contextProvider.get());
    }

    public static Factory<WeChatApi> create(Provider<Context> contextProvider) {
        return new WeChatApiFactory(contextProvider);
    }
}

/*
 * Holds a provider and, for each activity passed to injectMembers, stores the provider's WeChatApi
 * in the activity's package-private field.
 */
package com.elmedex.wxapi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the WeChatApi field of WXEntryActivity.
 */
public final class WXEntryActivityMembersInjector implements MembersInjector<WXEntryActivity> {
    private final Provider<WeChatApi> weChatApiProvider;

    public WXEntryActivityMembersInjector(Provider<WeChatApi> weChatApiProvider) {
        // Java assert statements run only when assertions are enabled. Otherwise a null provider
        // passes this line unchecked.
        assert weChatApiProvider != null;
        this.weChatApiProvider = weChatApiProvider;
    }

    public static MembersInjector<WXEntryActivity> create(Provider<WeChatApi> weChatApiProvider) {
        return new WXEntryActivityMembersInjector(weChatApiProvider);
    }

    @Override
    public void injectMembers(WXEntryActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every injection, so each activity receives whatever
        // instance the provider returns at that moment.
        instance.wechatApi = weChatApiProvider.get();
    }
}

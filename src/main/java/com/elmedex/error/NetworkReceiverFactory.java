/*
 * Creates a new NetworkReceiver from the provided context on each get, with no caching in this
 * factory.
 */
package com.elmedex.error;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the NetworkReceiver, built on the application context.
 */
public final class NetworkReceiverFactory implements Factory<NetworkReceiver> {
    private final Provider<Context> contextProvider;

    public NetworkReceiverFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkReceiver get() {
        // No null check is needed, since a constructor call cannot return null; the receiver
        // itself keeps only the application context.
        return new NetworkReceiver(contextProvider.get());
    }

    public static Factory<NetworkReceiver> create(Provider<Context> contextProvider) {
        return new NetworkReceiverFactory(contextProvider);
    }
}

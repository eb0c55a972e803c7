/*
 * Supplies UserSessionStore through PrefsModule as a dagger Factory: get asks the module for a
 * store with the provider's context and rejects a null result, while the static proxy calls the
 * module directly without that check.
 */
package com.elmedex.login;

import android.content.Context;

import com.elmedex.auth.UserSessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsStoreFactory implements Factory<UserSessionStore> {
    private final PrefsModule module;
    private final Provider<Context> contextProvider;

    public PrefsStoreFactory(PrefsModule module, Provider<Context> contextProvider) {
        // These asserts run only when assertions are enabled, so nulls are otherwise accepted
        // here.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public UserSessionStore get() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
                module.providePrefsStore(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserSessionStore> create(PrefsModule module,
                                                      Provider<Context> contextProvider) {
        return new PrefsStoreFactory(module, contextProvider);
    }

    public static UserSessionStore proxyProvideSessionStore(PrefsModule instance, Context context) {
        return instance.providePrefsStore(
                context
        );
    }
}

/*
 * Dagger factory for the Context that ActivityModule binds under @ApplicationQualifier. get()
 * calls provideContext, which throws NullPointerException with the @Provides message if the module
 * returns null. create wraps a given module, and the static proxy calls the module directly with
 * no null check.
 */
package com.elmedex.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityContextFactory
    implements Factory<Context>
{
    @Override
    public Context get(){
        return provideContext();
    }

    public ProvideActivityContextFactory(ActivityModule activityModule)
    {
        // The assert checks only when assertions are enabled. Otherwise a null module is stored,
        // and the first get() throws NullPointerException.
        assert activityModule != null;
        this.activityModule = activityModule;
    }

    public Context provideContext()
    {
        return Preconditions.checkNotNull(activityModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(ActivityModule activityModule)
    {
        return new ProvideActivityContextFactory(activityModule);
    }

    public static Context proxyProvideContext(ActivityModule instance)
    {
        return instance.provideContext();
    }

    private final ActivityModule activityModule;
}

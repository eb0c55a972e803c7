/*
 * Dagger factory for the application Context from AppModule. get() goes through provideAppContext,
 * which rejects a null result with a NullPointerException carrying the @Provides message. create
 * builds one per module, and the static proxy calls provideAppContext on the module with no null
 * check.
 */
package com.elmedex.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Referenced classes of package com.elmedex.di.module:
//            AppModule

public final class ProvideAppContextFactory
    implements Factory<Context>
{
    @Override
    public Context get(){
        return provideAppContext();
    }

    public ProvideAppContextFactory(AppModule appModule)
    {
        // Effective only with assertions enabled; a null module otherwise fails on the first
        // get().
        assert appModule != null;
        this.appModule = appModule;
    }

    public Context provideAppContext()
    {
        return Preconditions.checkNotNull(appModule.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModule appModule)
    {
        return new ProvideAppContextFactory(appModule);
    }

    public static Context proxyProvideAppContext(AppModule instance)
    {
        return instance.provideAppContext();
    }

    private final AppModule appModule;
}

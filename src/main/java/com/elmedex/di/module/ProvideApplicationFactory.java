/*
 * Dagger factory for the Application held by AppModule. get() calls provideApplication, which
 * throws NullPointerException with the @Provides message if the module holds null. The factory
 * does not cache, so any single-instance behaviour comes from the module returning its stored
 * field. The static proxy reads the module without the null check.
 */
package com.elmedex.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Referenced classes of package com.elmedex.di.module:
//            AppModule

public final class ProvideApplicationFactory
    implements Factory<Application>
{
    @Override
    public Application get(){
        return provideApplication();
    }

    public ProvideApplicationFactory(AppModule appModule)
    {
        assert appModule != null;
        this.appModule = appModule;
    }

    public Application provideApplication()
    {
        return Preconditions.checkNotNull(appModule.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Application> create(AppModule appModule)
    {
        return new ProvideApplicationFactory(appModule);
    }

    public static Application proxyProvideApplication(AppModule instance)
    {
        return instance.provideApplication();
    }

    private final AppModule appModule;
}

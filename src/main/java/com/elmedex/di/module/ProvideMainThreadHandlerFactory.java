/*
 * Dagger factory for the main-thread Handler from AppModule. get() goes through
 * provideMainThreadHandler, which wraps the result in a non-null check carrying the @Provides
 * message. The factory itself does not cache, so each get() builds a new Handler on the main
 * looper. The static proxy calls the module directly.
 */
package com.elmedex.di.module;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Referenced classes of package com.elmedex.di.module:
//            AppModule

public final class ProvideMainThreadHandlerFactory
    implements Factory<Handler>
{
    @Override
    public Handler get(){
        return provideMainThreadHandler();
    }

    public ProvideMainThreadHandlerFactory(AppModule appModule)
    {
        // The assert runs only with assertions enabled; a null module otherwise fails on the first
        // get().
        assert appModule != null;
        this.appModule = appModule;
    }

    public Handler provideMainThreadHandler()
    {
        return Preconditions.checkNotNull(appModule.provideMainThreadHandler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Handler> create(AppModule appModule)
    {
        return new ProvideMainThreadHandlerFactory(appModule);
    }

    public static Handler proxyProvideMainThreadHandler(AppModule instance)
    {
        return instance.provideMainThreadHandler();
    }

    private final AppModule appModule;
}

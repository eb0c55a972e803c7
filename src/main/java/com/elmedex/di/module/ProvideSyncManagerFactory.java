/*
 * Dagger factory for the af instance from AppModule. get() calls provideSyncManager, which throws
 * NullPointerException with the @Provides message on null. The factory keeps no state, so each
 * get() repeats both af.a calls made by the module. The static proxy skips the null check.
 */
package com.elmedex.di.module;

import com.g.a.af;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Referenced classes of package com.elmedex.di.module:
//            AppModule

public final class ProvideSyncManagerFactory
    implements Factory<af>
{
    @Override
    public af get(){
        return provideSyncManager();
    }

    public ProvideSyncManagerFactory(AppModule appModule)
    {
        // Checked only when assertions are enabled; a null module otherwise fails on the first
        // get().
        assert appModule != null;
        this.appModule = appModule;
    }

    public af provideSyncManager()
    {
        return Preconditions.checkNotNull(appModule.provideSyncManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<af> create(AppModule appModule)
    {
        return new ProvideSyncManagerFactory(appModule);
    }

    public static af proxyProvideSyncManager(AppModule instance)
    {
        return instance.provideSyncManager();
    }

    private final AppModule appModule;
}

/*
 * Dagger factory for the AppPreferences store from AppModule. get() calls provideLocalDataStore,
 * which rejects null with the @Provides message. The factory keeps nothing, so each get() makes
 * the module build a new AppPreferences for the application. The static proxy calls the module
 * without the null check.
 */
package com.elmedex.di.module;

import com.elmedex.data.account.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Referenced classes of package com.elmedex.di.module:
//            AppModule

public final class ProvideLocalDataStoreFactory
    implements Factory<AppPreferences>
{
    @Override
    public AppPreferences get(){
        return provideLocalDataStore();
    }

    public ProvideLocalDataStoreFactory(AppModule appModule)
    {
        // Checked only when assertions are enabled; a null module otherwise throws
        // NullPointerException on get().
        assert appModule != null;
        this.appModule = appModule;
    }

    public AppPreferences provideLocalDataStore()
    {
        return Preconditions.checkNotNull(appModule.provideLocalDataStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppPreferences> create(AppModule appModule)
    {
        return new ProvideLocalDataStoreFactory(appModule);
    }

    public static AppPreferences proxyProvideLocalDataStore(AppModule instance)
    {
        return instance.provideLocalDataStore();
    }

    private final AppModule appModule;
}

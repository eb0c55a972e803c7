/*
 * Dagger factory for the rx.j_2 value from AppModule. get() calls provideScheduler, which rejects
 * a null result with the @Provides message. Each get() calls the module again and keeps nothing.
 * create builds one per module, and the static proxy calls the module with no null check.
 */
package com.elmedex.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Referenced classes of package com.elmedex.di.module:
//            AppModule

public final class ProvideSchedulerFactory
    implements Factory<rx.j_2>

{
    @Override
    public rx.j_2 get(){
        return provideScheduler();
    }

    public ProvideSchedulerFactory(AppModule appModule)
    {
        // Effective only with assertions enabled; otherwise a null module fails on get().
        assert appModule != null;
        this.appModule = appModule;
    }

    public rx.j_2 provideScheduler()
    {
        return Preconditions.checkNotNull(appModule.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<rx.j_2> create(AppModule appModule)
    {
        return new ProvideSchedulerFactory(appModule);
    }

    public static rx.j_2 proxyProvideScheduler(AppModule instance)
    {
        return instance.provideScheduler();
    }

    private final AppModule appModule;
}

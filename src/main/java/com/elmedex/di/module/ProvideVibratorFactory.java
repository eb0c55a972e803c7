/*
 * Dagger factory for the Vibrator from AppModule. get() calls provideVibrator, which throws
 * NullPointerException with the @Provides message if the system service lookup returns null. Each
 * get() repeats that lookup, since nothing is cached here. The static proxy calls the module
 * without the null check.
 */
package com.elmedex.di.module;

import android.os.Vibrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Referenced classes of package com.elmedex.di.module:
//            AppModule

public final class ProvideVibratorFactory
    implements Factory<Vibrator>
{
    @Override
    public Vibrator get(){
        return provideVibrator();
    }

    public ProvideVibratorFactory(AppModule appModule)
    {
        // The assert checks only with assertions enabled; a null module otherwise fails on get().
        assert appModule != null;
        this.appModule = appModule;
    }

    public Vibrator provideVibrator()
    {
        return Preconditions.checkNotNull(appModule.provideVibrator(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Vibrator> create(AppModule appModule)
    {
        return new ProvideVibratorFactory(appModule);
    }

    public static Vibrator proxyProvideVibrator(AppModule instance)
    {
        return instance.provideVibrator();
    }

    private final AppModule appModule;
}

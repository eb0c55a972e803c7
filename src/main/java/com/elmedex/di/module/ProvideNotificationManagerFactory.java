/*
 * Dagger factory for the NotificationManager from AppModule. get() calls
 * provideNotificationManager, which throws NullPointerException with the @Provides message when
 * the service lookup returns null. The factory does not cache, so each get() repeats the lookup.
 * create builds one per module. The static proxy returns the lookup result unchecked, null
 * included.
 */
package com.elmedex.di.module;

import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Referenced classes of package com.elmedex.di.module:
//            AppModule

public final class ProvideNotificationManagerFactory
    implements Factory<NotificationManager>
{
    @Override
    public NotificationManager get(){
        return provideNotificationManager();
    }

    public ProvideNotificationManagerFactory(AppModule appModule)
    {
        // Checked only with assertions enabled; a null module otherwise surfaces as
        // NullPointerException on get().
        assert appModule != null;
        this.appModule = appModule;
    }

    public NotificationManager provideNotificationManager()
    {
        return Preconditions.checkNotNull(appModule.provideNotificationManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NotificationManager> create(AppModule appModule)
    {
        return new ProvideNotificationManagerFactory(appModule);
    }

    public static NotificationManager proxyProvideNotificationManager(AppModule instance)
    {
        return instance.provideNotificationManager();
    }

    private final AppModule appModule;
}

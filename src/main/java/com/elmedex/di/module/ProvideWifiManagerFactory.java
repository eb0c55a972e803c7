/*
 * Dagger factory for the WifiManager from AppModule. get() calls provideWifiManager, which throws
 * NullPointerException with the @Provides message when the service lookup yields null. Nothing is
 * cached, so each get() asks the application again. create builds one per module. The static proxy
 * returns the raw lookup result, which may be null.
 */
package com.elmedex.di.module;

import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Referenced classes of package com.elmedex.di.module:
//            AppModule

public final class ProvideWifiManagerFactory
    implements Factory<WifiManager>
{
    @Override
    public WifiManager get() {
        return provideWifiManager();
    }

    public ProvideWifiManagerFactory(AppModule appModule)
    {
        // Checked only when assertions are enabled; a null module otherwise throws
        // NullPointerException on get().
        assert appModule != null;
        this.appModule = appModule;
    }

    public WifiManager provideWifiManager()
    {
        return Preconditions.checkNotNull(appModule.provideWifiManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WifiManager> create(AppModule appModule)
    {
        return new ProvideWifiManagerFactory(appModule);
    }

    public static WifiManager proxyProvideWifiManager(AppModule instance)
    {
        return instance.provideWifiManager();
    }

    private final AppModule appModule;
}

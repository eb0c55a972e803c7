/*
 * Dagger module that holds the Application and provides app-wide objects built from it. These are
 * the application and its context, a main-thread Handler, three system services, an rx.j_2 value,
 * an AppPreferences store and an af instance. Most bindings are @Singleton, so a component keeps
 * one of each. The unscoped @LocalQualifier Context still returns the same application object on
 * every call.
 */
package com.elmedex.di.module;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import com.elmedex.data.account.AppPreferences;
import com.elmedex.injection.LocalQualifier;
import com.g.a.af;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class AppModule
{
    public static final String MAIN_THREAD_HANDLER = "main_thread_handler";

    public AppModule(Application application)
    {
        this.application = application;
    }

    @Provides
    @Singleton
    Application provideApplication()
    {
        return application;
    }

    @LocalQualifier
    @Provides
    Context provideAppContext()
    {
        return application;
    }

    @Named("main_thread_handler")
    @Provides
    @Singleton
    Handler provideMainThreadHandler()
    {
        // Bound to the main looper, so runnables posted to it run on the UI thread whichever
        // thread creates the Handler.
        return new Handler(Looper.getMainLooper());
    }

    @Provides
    @Singleton
    NotificationManager provideNotificationManager()
    {
        // The string is the notification service name. getSystemService returns null for a name it
        // does not know, and the generated factory then throws instead of injecting null.
        return (NotificationManager)application.getSystemService("notification");
    }

    @Provides
    @Singleton
    WifiManager provideWifiManager()
    {
        return (WifiManager)application.getSystemService("wifi");
    }

    @Provides
    @Singleton
    Vibrator provideVibrator()
    {
        return (Vibrator)application.getSystemService("vibrator");
    }

    @Provides
    @Singleton
    rx.j_2 provideScheduler()
    {
        return rx.h.c_2.e();
    }

    @Provides
    @Singleton
    AppPreferences provideLocalDataStore()
    {
        return new AppPreferences(application);
    }

    @Provides
    @Singleton
    af provideSyncManager()
    {
        // af.a(application) runs before the static af.a(Integer.MAX_VALUE). Only the first call's
        // result is returned, and any result of the second is ignored.
        af syncManager =  af.a(application);
        af.a(Integer.MAX_VALUE);
        return syncManager;
    }

    private final Application application;
}

/*
 * Application subclass that builds the Dagger component once at startup, initializes the token
 * provider from it and then starts BeaconService. Other classes reach the component through
 * from(context).getComponent(), and setComponent can replace it.
 */
package com.elmedex;

import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDexApplication;

import com.elmedex.beacon.BeaconService;
import com.elmedex.data.remote.ApiModule;
import com.elmedex.di.component.AppComponent;
import com.elmedex.di.component.DaggerAppComponent;
import com.elmedex.di.module.AppModule;

public class AntilossApplication  extends MultiDexApplication {

    AppComponent component;

    public AntilossApplication() {
    }

    /**
     * Casts the application context, so this throws ClassCastException unless the application
     * object is an AntilossApplication.
     */
    public static AntilossApplication from(Context context){
        return (AntilossApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The component must be built before the next line, which reads the token provider through
        // getComponent().
        component = buildComponent().build();
        getComponent().getTokenProvider().init();
        // From Android O a service started while the app may be in the background has to go
        // through startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(BeaconService.createIntent(this));
        } else {
            startService(BeaconService.createIntent(this));
        }
    }

    /**
     * Returns the builder without calling build(), so onCreate finishes it and a subclass can
     * override this method to configure the modules differently.
     */
    protected DaggerAppComponent.Builder buildComponent() {
        return DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .apiModule(new ApiModule("http://api.tagwatch.example:3000/"));
    }

    public AppComponent getComponent() {
        return component;
    }

    public void setComponent(AppComponent component) {
        this.component = component;
    }

}

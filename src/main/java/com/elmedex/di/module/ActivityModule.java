/*
 * Dagger module that wraps one Activity and binds it both as Activity and, under
 * @ApplicationQualifier, as Context, so both bindings yield the same object.
 */
package com.elmedex.di.module;

import android.app.Activity;
import android.content.Context;

import com.elmedex.injection.ApplicationQualifier;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule
{

    public ActivityModule(Activity activity)
    {
        this.activity = activity;
    }
    @ApplicationQualifier
    @Provides
    Context provideContext()
    {
        return activity;
    }

    @Provides
    Activity getActivity()
    {
        return activity;
    }

    private Activity activity;
}

/*
 * Dagger factory for the Activity held by an ActivityModule. get() delegates to provideActivity,
 * which turns a null activity into a NullPointerException carrying the @Provides message. create
 * builds one per module. proxyProvideActivity skips that check and can return null.
 */
package com.elmedex.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityFactory
    implements Factory<Activity>
{
    @Override
    public Activity get(){
        return provideActivity();
    }

    public ProvideActivityFactory(ActivityModule activityModule)
    {
        assert activityModule != null;
        this.activityModule = activityModule;
    }

    public Activity provideActivity()
    {
        return Preconditions.checkNotNull(activityModule.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Activity> create(ActivityModule activityModule)
    {
        return new ProvideActivityFactory(activityModule);
    }

    public static Activity proxyProvideActivity(ActivityModule instance)
    {
        return instance.getActivity();
    }

    private final ActivityModule activityModule;
}

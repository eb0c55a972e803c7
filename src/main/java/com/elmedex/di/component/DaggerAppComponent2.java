/*
 * Builds the top-level injector that hands out activity and fragment subcomponents. Callers get a
 * builder from builder(), pass a non-null AppComponent to appComponent, then call build(). The
 * built object keeps no state of its own. Each newActivityInjector or newSubcomponent call returns
 * a fresh inner component that holds the module it was given.
 */
package com.elmedex.di.component;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.elmedex.di.module.ActivityModule;
import com.elmedex.di.module.FragmentModule;
import com.elmedex.view.activity.BaseActivity;

public final class DaggerAppComponent2 implements SubcomponentBuilderFactory
{
    /**
     * Private, so the only way to get an instance is builder().build(). The builder is checked
     * only by the assert, and none of its fields are kept.
     */
    private DaggerAppComponent2(DaggerAppComponentBuilder builder)
    {
        assert builder != null;
    }

    public static DaggerAppComponentBuilder builder()
    {
        return new DaggerAppComponentBuilder();
    }

    @Override
    public ActivityInjector newActivityInjector(ActivityModule activityModule)
    {
        // Builds a new ActivityComponentImpl on each call, so two callers never share one
        // injector.
        return new ActivityComponentImpl(activityModule);
    }

    @Override
    public FragmentComponent newSubcomponent(FragmentModule fragmentModule)
    {
        return new FragmentComponentImpl(fragmentModule);
    }

    public static final class DaggerAppComponentBuilder
    {
        private DaggerAppComponentBuilder()
        {
        }

        /**
         * Throws IllegalStateException unless appComponent was called first, so every
         * component holds a non-null AppComponent at build time.
         */
        public SubcomponentBuilderFactory build()
        {
            if(appModule == null){
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerAppComponent2(this);
            }
        }

        public DaggerAppComponentBuilder appComponent(AppComponent appModule)
        {
            // Preconditions.checkNotNull throws NullPointerException on null, so the field is
            // either unset or non-null. Returning this lets the call be chained straight into
            // build().
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        private AppComponent appModule;
    }

    private final class FragmentComponentImpl
        implements FragmentComponent
    {

        private FragmentComponentImpl(FragmentModule fragmentModule)
        {
            super();
            // A null module fails here with NullPointerException instead of later inside the
            // subcomponent.
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
        }

        private final FragmentModule fragmentModule;
    }

    private final class ActivityComponentImpl
        implements ActivityInjector
    {

        @Override
        public void inject(BaseActivity baseActivity)
        {
            // noOp injects no members, so inject leaves the activity's fields as they were.
            MembersInjectors.noOp().injectMembers(baseActivity);
        }

        private ActivityComponentImpl(ActivityModule activityModule)
        {
            super();
            this.activityModule = Preconditions.checkNotNull(activityModule);
        }

        private final ActivityModule activityModule;
    }
}

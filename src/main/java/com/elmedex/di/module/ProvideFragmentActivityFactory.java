/*
 * Dagger factory for the host activity that FragmentModule reads from its fragment. get() calls
 * provideActivity, which throws NullPointerException with the @Provides message when the fragment
 * is not attached and getActivity returns null. The static proxy returns that null instead of
 * throwing.
 */
package com.elmedex.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Referenced classes of package com.elmedex.di.module:
//            FragmentModule

public final class ProvideFragmentActivityFactory
    implements Factory<Activity>
{
    @Override
    public Activity get(){
        return provideActivity();
    }

    public ProvideFragmentActivityFactory(FragmentModule fragmentModule)
    {
        // Checked only when assertions are enabled; a null module otherwise surfaces as a
        // NullPointerException on get().
        assert fragmentModule != null;
        this.fragmentModule = fragmentModule;
    }

    public Activity provideActivity()
    {
        return Preconditions.checkNotNull(fragmentModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Activity> create(FragmentModule fragmentModule)
    {
        return new ProvideFragmentActivityFactory(fragmentModule);
    }

    public static Activity proxyProvideActivity(FragmentModule instance)
    {
        return instance.provideActivity();
    }

    private final FragmentModule fragmentModule;
}

/*
 * Dagger factory for the Fragment wrapped by a FragmentModule. get() calls provideFragment, which
 * throws NullPointerException with the @Provides message if the module was built with a null
 * fragment. The result is the same object the module holds on every call. The static proxy skips
 * the null check.
 */
package com.elmedex.di.module;

import android.support.v4.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Referenced classes of package com.elmedex.di.module:
//            FragmentModule

public final class ProvideFragmentFactory
    implements Factory<Fragment>
{
    @Override
    public Fragment get(){
        return provideFragment();
    }

    public ProvideFragmentFactory(FragmentModule fragmentModule)
    {
        // Effective only with assertions enabled; a null module otherwise fails on the first
        // get().
        assert fragmentModule != null;
        this.fragmentModule = fragmentModule;
    }

    public Fragment provideFragment()
    {
        return Preconditions.checkNotNull(fragmentModule.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Fragment> create(FragmentModule fragmentModule)
    {
        return new ProvideFragmentFactory(fragmentModule);
    }

    public static Fragment proxyProvideFragment(FragmentModule instance)
    {
        return instance.getFragment();
    }

    private final FragmentModule fragmentModule;
}

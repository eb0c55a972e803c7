/*
 * Dagger factory for the @ApplicationQualifier Context from FragmentModule, which is the
 * fragment's host activity. get() calls provideContext, and a detached fragment makes it throw
 * NullPointerException with the @Provides message. create builds one per module. The static proxy
 * calls the module directly and may return null.
 */
package com.elmedex.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Referenced classes of package com.elmedex.di.module:
//            FragmentModule

public final class ProvideFragmentContextFactory
    implements Factory<Context>
{
    @Override
    public Context get(){
        return provideContext();
    }

    public ProvideFragmentContextFactory(FragmentModule fragmentModule)
    {
        // The assert runs only with assertions enabled, so this constructor may still store a null
        // module.
        assert fragmentModule != null;
        this.fragmentModule = fragmentModule;
    }

    public Context provideContext()
    {
        return Preconditions.checkNotNull(fragmentModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(FragmentModule fragmentModule)
    {
        return new ProvideFragmentContextFactory(fragmentModule);
    }

    public static Context proxyProvideContext(FragmentModule instance)
    {
        return instance.provideContext();
    }

    private final FragmentModule fragmentModule;
}

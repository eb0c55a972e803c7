/*
 * Dagger module that wraps one support Fragment and provides it, plus its host activity bound both
 * as Activity and as @ApplicationQualifier Context.
 */
package com.elmedex.di.module;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.elmedex.injection.ApplicationQualifier;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    Fragment getFragment() {
        return fragment;
    }

    @Provides
    Activity provideActivity() {
        // getActivity returns null while the fragment is not attached. The generated factory's
        // null check then throws NullPointerException.
        return fragment.getActivity();
    }

    @ApplicationQualifier
    @Provides
    Context provideContext() {
        return fragment.getActivity();
    }
}

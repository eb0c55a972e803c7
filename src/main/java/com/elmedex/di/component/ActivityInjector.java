/*
 * Dagger subcomponent that uses ActivityModule under ServiceScope and fills the injected fields of
 * a BaseActivity.
 */
package com.elmedex.di.component;

import com.elmedex.di.module.ActivityModule;
import com.elmedex.injection.ServiceScope;
import com.elmedex.view.activity.BaseActivity;

import dagger.Subcomponent;

@Subcomponent(modules = ActivityModule.class)
@ServiceScope
public interface ActivityInjector {
    void inject(BaseActivity obj);
}

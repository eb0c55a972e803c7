/*
 * Activity-scoped Dagger component that depends on AppComponent; it can use only the bindings
 * AppComponent exposes, and it creates ActivityInjector and FragmentComponent instances from the
 * modules it is given.
 */
package com.elmedex.di.component;

import com.elmedex.di.module.ActivityModule;
import com.elmedex.di.module.FragmentModule;
import com.elmedex.injection.ActivityScope;

import dagger.Component;

@Component(dependencies = AppComponent.class)
@ActivityScope
public interface SubcomponentBuilderFactory {
    ActivityInjector newActivityInjector(ActivityModule module);
    FragmentComponent newSubcomponent(FragmentModule module);
}

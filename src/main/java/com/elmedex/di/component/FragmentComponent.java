/*
 * Dagger subcomponent in @SessionScope, built from a FragmentModule and declaring no provision or
 * inject methods.
 */
package com.elmedex.di.component;

import dagger.Subcomponent;

import com.elmedex.di.module.FragmentModule;
import com.elmedex.injection.SessionScope;

@Subcomponent(modules = FragmentModule.class)
@SessionScope
public interface FragmentComponent
{
}

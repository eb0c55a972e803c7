/*
 * Dagger module for the view bindings: a named ActivityViewModifier, a ViewModifier whose apply
 * does nothing, and Singleton-scoped Callback and Refreshable whose methods do nothing. Every
 * method builds its value when called, and the component's scoping decides whether that value is
 * reused.
 */
package com.elmedex.di;

import com.elmedex.view.modifier.ActivityViewModifier;
import com.elmedex.view.modifier.DefaultActivityViewModifier;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ViewModule {

    public static final String MAIN_ACTIVITY_VIEW_MODIFIER = "main_activity_view_modifier";

    @Provides
    @Named(MAIN_ACTIVITY_VIEW_MODIFIER)
    public ActivityViewModifier provideMainActivityViewModifier() {
        return new DefaultActivityViewModifier();
    }

    @Provides
    public ViewModifier provideViewModifier() { return () -> noOp(); }

    /**
     * Singleton scope makes the component wrap this binding in DoubleCheck, so each component
     * holds one NoOpCallback.
     */
    @Provides
    @Singleton
    public Callback provideCallback() {
        return new NoOpCallback();
    }

    @Provides
    @Singleton
    public Refreshable provideRefreshable() {
        return new RefreshableImpl();
    }

    private static void noOp() { }
}

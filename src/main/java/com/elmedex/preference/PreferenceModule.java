package com.elmedex.preference;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the PreferenceStore; the component builds it with no arguments when none is given.
 */
@Module
public class PreferenceModule {

    @Provides
    @Singleton
    PreferenceStore providePreferenceStore() {
        return new PreferenceStore();
    }
}

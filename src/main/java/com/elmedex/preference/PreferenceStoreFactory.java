/*
 * On each get(), asks PreferenceModule for a PreferenceStore and fails with a NullPointerException
 * if the module returns null.
 */
package com.elmedex.preference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the PreferenceStore of PreferenceModule.
 */
public final class PreferenceStoreFactory implements Factory<PreferenceStore> {
    private final PreferenceModule module;

    public PreferenceStoreFactory(PreferenceModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PreferenceStore get() {
        // Each call reaches providePreferenceStore, which constructs a new, empty store.
        return Preconditions.checkNotNull(module.providePreferenceStore(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PreferenceStore> create(PreferenceModule module) {
        return new PreferenceStoreFactory(module);
    }
}

/*
 * Supplies the single UserSessionStore, backed by the preferences file named by
 * UserSessionStore.PREFS_NAME.
 */
package com.elmedex.login;

import android.content.Context;

import com.elmedex.injection.LocalQualifier;
import com.elmedex.auth.UserSessionStore;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Init Session Module
 */
@Module
public class PrefsModule {
    @Singleton
    @Provides
    UserSessionStore providePrefsStore(@LocalQualifier Context context) {
        // MODE_PRIVATE limits the file to this app's uid.
        return new UserSessionStore(context.getSharedPreferences(UserSessionStore.PREFS_NAME, Context.MODE_PRIVATE));
    }

}

/*
 * Tests one upgrade step on its own: a different password is stored first, onUpgrade runs from 29
 * to 30 on an empty in-memory database, and the password read back through the same preferences
 * must be the reset value.
 */
package com.elmedex.data.account;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.elmedex.AntilossApplication;
import com.elmedex.model.Models;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The database upgrade across version 30 sets the app password to "1111" where the app reads it
 * (AppPreferences.getAppPassword).
 */
@RunWith(RobolectricTestRunner.class)
public class PinUpgradeTest {

    @Test
    public void upgradeAcrossVersion30ResetsTheAppPassword() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences preferences = AntilossApplication.from(context).getComponent().getAppPreferences();
        // A value other than 1111, so the assertion can only pass if the upgrade step overwrote
        // it.
        preferences.setAppPasswordSync("4321");
        // create(null) opens an in-memory database with no tables.
        SQLiteDatabase db = SQLiteDatabase.create(null);

        new AppDatabaseHelper(context, Models.DEFAULT, 39).onUpgrade(db, 29, 30);

        assertEquals("1111", preferences.getAppPassword());
        db.close();
    }
}

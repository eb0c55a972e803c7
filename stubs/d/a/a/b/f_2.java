/*
 * Stand-in for requery-android's io.requery.android.sqlite.DatabaseSource under its obfuscated
 * name `d.a.a.b.f_2`: the real SQLiteOpenHelper-based source (it extends it), built over the
 * model that d.a.e.g_2 holds. a(db) and a(db, old, new) stand for the Object bridges of
 * onCreate/onUpgrade; setCreateMode = setTableCreationMode and build() = getConfiguration are
 * the names the app's code gives them.
 */
package d.a.a.b;

import android.content.Context;

import d.a.e.g_2;
import d.a.k.bm;
import d.a.k.l;

import io.requery.android.sqlite.DatabaseSource;

public class f_2 extends DatabaseSource {

    public f_2(Context context, g_2 model, int version) {
        super(context, model.real(), version);
    }

    /** onCreate(Object) */
    public void a(Object database) {
        onCreate((android.database.sqlite.SQLiteDatabase) database);
    }

    /** onUpgrade(Object, int, int) */
    public void a(Object database, int oldVersion, int newVersion) {
        onUpgrade((android.database.sqlite.SQLiteDatabase) database, oldVersion, newVersion);
    }

    /** setTableCreationMode(mode) */
    public void setCreateMode(bm mode) {
        setTableCreationMode(mode.real());
    }

    /** getConfiguration() */
    public l build() {
        return new l(getConfiguration());
    }
}

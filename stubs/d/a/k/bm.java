/*
 * Stand-in for requery's enum io.requery.sql.TableCreationMode under its obfuscated name
 * `d.a.k.bm`. An enum cannot extend another, so it repeats the constant the repository uses;
 * real() gives requery's constant of the same name.
 */
package d.a.k;

import io.requery.sql.TableCreationMode;

public enum bm {
    CREATE_NOT_EXISTS;

    public TableCreationMode real() {
        return TableCreationMode.valueOf(name());
    }
}

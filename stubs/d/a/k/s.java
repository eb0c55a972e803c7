/*
 * Stand-in for requery's io.requery.sql.EntityDataStore under its obfuscated name `d.a.k.s`:
 * the real blocking store (it extends it), built from the configuration d.a.k.l holds.
 */
package d.a.k;

import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

public class s<T extends Persistable> extends EntityDataStore<T> {

    public s(l configuration) {
        super(configuration.real());
    }
}

/*
 * Stand-in for requery's io.requery.Persistable under its obfuscated name `d.a.x`: the marker
 * interface of the entities, a Persistable itself.
 */
package d.a;

import io.requery.Persistable;

public interface x extends Persistable {
}

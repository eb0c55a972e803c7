/*
 * Stand-in for requery's io.requery.proxy.BooleanProperty under its obfuscated name `d.a.f.a_2`:
 * the entities implement it with BooleanProperty's own member names, so it is a BooleanProperty itself.
 */
package d.a.f;

import io.requery.proxy.BooleanProperty;

public interface a_2<E> extends BooleanProperty<E> {
}

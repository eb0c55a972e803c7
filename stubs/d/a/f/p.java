/*
 * Stand-in for requery's io.requery.proxy.IntProperty under its obfuscated name `d.a.f.p`:
 * the entities implement it with IntProperty's own member names, so it is an IntProperty itself.
 */
package d.a.f;

import io.requery.proxy.IntProperty;

public interface p<E> extends IntProperty<E> {
}

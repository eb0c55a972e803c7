/*
 * Stand-in for requery's io.requery.proxy.LongProperty under its obfuscated name `d.a.f.q`:
 * the entities implement it with LongProperty's own member names, so it is a LongProperty itself.
 */
package d.a.f;

import io.requery.proxy.LongProperty;

public interface q<E> extends LongProperty<E> {
}

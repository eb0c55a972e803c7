/*
 * Stand-in for requery's io.requery.proxy.Property under its obfuscated name `d.a.f.y`:
 * the entities implement it with Property's own member names, so it is a Property itself.
 */
package d.a.f;

import io.requery.proxy.Property;

public interface y<E, V> extends Property<E, V> {
}

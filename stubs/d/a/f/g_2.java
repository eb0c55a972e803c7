/*
 * Stand-in for requery's io.requery.proxy.DoubleProperty under its obfuscated name `d.a.f.g_2`:
 * the entities implement it with DoubleProperty's own member names, so it is a DoubleProperty itself.
 */
package d.a.f;

import io.requery.proxy.DoubleProperty;

public interface g_2<E> extends DoubleProperty<E> {
}

/*
 * Stand-in for requery's io.requery.util.function.Supplier under its obfuscated name
 * `d.a.l.a.d_2`: a Supplier itself (the entities implement get).
 */
package d.a.l.a;

import io.requery.util.function.Supplier;

public interface d_2<T> extends Supplier<T> {
}

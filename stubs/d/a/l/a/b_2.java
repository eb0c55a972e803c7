/*
 * Stand-in for requery's io.requery.util.function.Function under its obfuscated name
 * `d.a.l.a.b_2`: a Function itself (the entities implement apply).
 */
package d.a.l.a;

import io.requery.util.function.Function;

public interface b_2<T, R> extends Function<T, R> {
}

/*
 * Stand-in for requery's io.requery.query.Result under its obfuscated name `d.a.g.an`:
 * a Result itself (d.a.j.c_2, the Rx result, is one).
 */
package d.a.g;

import io.requery.query.Result;

public interface an<E> extends Result<E> {
}

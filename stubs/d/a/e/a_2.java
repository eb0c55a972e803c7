/*
 * Stand-in for requery's io.requery.meta.Attribute under its obfuscated name `d.a.e.a_2`.
 * The built attributes are requery's own (package-private, final) classes, so the entities
 * hold them through this handle (see p); real() gives requery's attribute, which is what
 * requery itself is handed everywhere.
 */
package d.a.e;

import io.requery.meta.Attribute;

public interface a_2<T, V> {

    Attribute<T, V> real();
}

/*
 * Stand-in for requery's io.requery.meta.QueryExpression under its obfuscated name `d.a.e.q`
 * (the entities' foreign-key id expressions, e.g. GATT_SERVICE_ID): a handle on requery's
 * expression, which real() gives.
 */
package d.a.e;

import io.requery.meta.QueryExpression;

public interface q<V> {

    QueryExpression<V> real();
}

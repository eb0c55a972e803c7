/*
 * Stand-in for requery's io.requery.meta.QueryAttribute under its obfuscated name `d.a.e.p`:
 * holds the attribute that requery's AttributeBuilder built (b_2.K()) and hands the query
 * members that the repositories call on to it: g = eq, i = lt, j = gt, Q = desc.
 */
package d.a.e;

import d.a.g.aa;

import io.requery.meta.QueryAttribute;
import io.requery.query.OrderingExpression;

public class p<T, V> implements a_2<T, V>, q<V> {

    private final QueryAttribute<T, V> attribute;

    p(QueryAttribute<T, V> attribute) {
        this.attribute = attribute;
    }

    @Override
    public QueryAttribute<T, V> real() {
        return attribute;
    }

    /** eq(value) */
    public aa g(V value) {
        return new aa(attribute.eq(value));
    }

    /** lt(value) */
    public aa i(V value) {
        return new aa(attribute.lt(value));
    }

    /** gt(value) */
    public aa j(V value) {
        return new aa(attribute.gt(value));
    }

    /** desc() */
    public OrderingExpression<V> Q() {
        return attribute.desc();
    }

    @Override
    public String toString() {
        return attribute.toString();
    }
}

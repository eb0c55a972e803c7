/*
 * Stand-in for requery's io.requery.rx.RxScalar under its obfuscated name `d.a.j.d` (the result
 * of a count or delete query): holds requery's scalar, with a() = toSingle as rx.k_2.
 */
package d.a.j;

import io.requery.rx.RxScalar;

public class d<E> {

    private final RxScalar<E> scalar;

    d(RxScalar<E> scalar) {
        this.scalar = scalar;
    }

    /** toSingle() */
    public rx.k_2<E> a() {
        return rx.k_2.from(scalar.toSingle());
    }
}

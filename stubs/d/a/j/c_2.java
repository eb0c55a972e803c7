/*
 * Stand-in for requery's io.requery.rx.RxResult under its obfuscated name `d.a.j.c_2`: a Result
 * (it delegates to requery's RxResult, whose constructor is not public) with f() = toObservable
 * and g() = toSelfObservable, both as rx.g_2.
 */
package d.a.j;

import d.a.g.an;

import io.requery.query.ResultDelegate;
import io.requery.rx.RxResult;

public class c_2<E> extends ResultDelegate<E> implements an<E> {

    private final RxResult<E> result;

    c_2(RxResult<E> result) {
        super(result);
        this.result = result;
    }

    /** toObservable(): the rows, then completes */
    public rx.g_2<E> f() {
        return rx.g_2.from(result.toObservable());
    }

    /** toSelfObservable(): this result now and again after each commit that touches its types */
    public rx.g_2<c_2<E>> g() {
        return rx.g_2.from(result.toSelfObservable().map(c_2::new));
    }
}

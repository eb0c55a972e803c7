/*
 * Stand-in for requery's io.requery.query.Selection under its obfuscated name `d.a.g.au`, and
 * for the steps the repositories chain after it (Where, WhereAndOr, OrderBy, Limit, Return):
 * holds requery's current query step and hands each obfuscated call on to it:
 * a_ = where, b = orderBy, a(int) = limit, get() = get, the result given in the form that
 * d.a.j.f_2 asked for (an Rx result or an Rx scalar).
 */
package d.a.g;

import io.requery.query.Expression;
import io.requery.query.Limit;
import io.requery.query.OrderBy;
import io.requery.query.Return;
import io.requery.query.Where;
import io.requery.util.function.Function;

@SuppressWarnings({"unchecked", "rawtypes"})
public class au<R> {

    private final Object step;
    private final Function<Object, R> result;

    public au(Object step, Function<Object, R> result) {
        this.step = step;
        this.result = result;
    }

    /** where(condition) */
    public au<R> a_(aa condition) {
        // Unlike requery's typed chain, an out-of-order call compiles, then throws
        // ClassCastException.
        return new au<R>(((Where) step).where(condition.real()), result);
    }

    /** orderBy(expression) */
    public au<R> b(Expression<?> expression) {
        return new au<R>(((OrderBy) step).orderBy((Expression) expression), result);
    }

    /** limit(count) */
    public au<R> a(int limit) {
        return new au<R>(((Limit) step).limit(limit), result);
    }

    public R get() {
        return result.apply(((Return) step).get());
    }
}

/*
 * Stand-in for requery's io.requery.rx.SingleEntityStore under its obfuscated name `d.a.j.f_2`:
 * holds requery's Rx store (made by RxSupport; its class is not public) and hands on the
 * obfuscated members the repository calls:
 *   a(Class) = select, a(Iterable) = insert, b(Class, x) = findByKey or raw (see KeyOrSql),
 *   c(E, attributes) = update, c(Class) = delete, d(Class) = count,
 *   f = insert, h = update, i = upsert, j = refresh, l = delete.
 * Entity bounds are loose (DeviceLostRecord is a requery Persistable, not a d.a.x).
 */
package d.a.j;

import d.a.e.a_2;
import d.a.g.au;

import io.requery.meta.Attribute;
import io.requery.rx.RxResult;
import io.requery.rx.RxScalar;
import io.requery.rx.SingleEntityStore;
import io.requery.util.function.Function;

import rx.k_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public class f_2<T> {

    private final SingleEntityStore store;

    f_2(SingleEntityStore<T> store) {
        this.store = store;
    }

    /** select(type) */
    public <E> au<c_2<E>> a(Class<E> type) {
        return new au<c_2<E>>(store.select(type), new Function<Object, c_2<E>>() {
            @Override
            public c_2<E> apply(Object result) {
                return new c_2<E>((RxResult<E>) result);
            }
        });
    }

    /** insert(entities) */
    public <E> k_2<Iterable<E>> a(Iterable<E> entities) {
        return k_2.from(store.insert(entities));
    }

    /**
     * findByKey(type, key) or raw(type, sql): the two share one obfuscated name, so the choice
     * is made by the call that follows (c() or f()).
     */
    public <E> KeyOrSql<E> b(Class<E> type, Object keyOrSql) {
        return new KeyOrSql<E>(type, keyOrSql);
    }

    /** update(entity, attributes) */
    public <E> k_2<E> c(E entity, a_2<?, ?>... attributes) {
        Attribute[] real = new Attribute[attributes.length];
        for (int i = 0; i < attributes.length; i++) {
            real[i] = attributes[i].real();
        }
        return k_2.from(store.update(entity, real));
    }

    /** delete(type) */
    public <E> au<d<Integer>> c(Class<E> type) {
        return new au<d<Integer>>(store.delete(type), scalar());
    }

    /** count(type) */
    public <E> au<d<Integer>> d(Class<E> type) {
        return new au<d<Integer>>(store.count(type), scalar());
    }

    /** insert(entity) */
    public <E> k_2<E> f(E entity) {
        return k_2.from(store.insert(entity));
    }

    /** update(entity) */
    public <E> k_2<E> h(E entity) {
        return k_2.from(store.update(entity));
    }

    /** upsert(entity) */
    public <E> k_2<E> i(E entity) {
        return k_2.from(store.upsert(entity));
    }

    /** refresh(entity) */
    public <E> k_2<E> j(E entity) {
        return k_2.from(store.refresh(entity));
    }

    /** delete(entity) */
    public <E> k_2<Void> l(E entity) {
        return k_2.from(store.delete(entity));
    }

    private static Function<Object, d<Integer>> scalar() {
        return new Function<Object, d<Integer>>() {
            @Override
            public d<Integer> apply(Object result) {
                return new d<Integer>((RxScalar<Integer>) result);
            }
        };
    }

    /** What b(type, x) gives: c() runs it as findByKey, f() as raw SQL. */
    public class KeyOrSql<E> {
        private final Class<E> type;
        private final Object keyOrSql;

        KeyOrSql(Class<E> type, Object keyOrSql) {
            this.type = type;
            this.keyOrSql = keyOrSql;
        }

        /** findByKey(type, key).toObservable() */
        public rx.g_2<E> c() {
            return k_2.from((rx.Single<E>) store.findByKey(type, keyOrSql)).c();
        }

        /** raw(type, sql).toObservable() */
        public rx.g_2<E> f() {
            // A key that is not a String throws ClassCastException here, where requery's raw only
            // accepts a String.
            return new c_2<E>((RxResult<E>) store.raw(type, (String) keyOrSql)).f();
        }
    }
}

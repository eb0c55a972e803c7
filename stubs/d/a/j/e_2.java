/*
 * Stand-in for requery's io.requery.rx.RxSupport under its obfuscated name `d.a.j.e_2`:
 * a(store) = toReactiveStore, wrapped in d.a.j.f_2.
 */
package d.a.j;

import io.requery.BlockingEntityStore;
import io.requery.rx.RxSupport;

public final class e_2 {

    private e_2() {
    }

    /** toReactiveStore(store) */
    public static <S> f_2<S> a(BlockingEntityStore<S> store) {
        return new f_2<S>(RxSupport.toReactiveStore(store));
    }
}

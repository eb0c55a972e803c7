/*
 * Stand-in for RxJava 1's rx.Single under its obfuscated name `rx.k_2`: a real rx.Single
 * (it extends it) with the obfuscated member names that the app calls.
 */
package rx;

public class k_2<T> extends Single<T> {

    protected k_2(OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }

    /** The real Single as a k_2 (itself when it is one). */
    public static <T> k_2<T> from(Single<T> source) {
        if (source instanceof k_2) {
            return (k_2<T>) source;
        }
        return new k_2<>(subscriber -> source.subscribe(subscriber));
    }

    /** toObservable(). */
    public g_2<T> c() {
        return g_2.from(toObservable());
    }
}

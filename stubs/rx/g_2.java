/*
 * Stand-in for RxJava 1's rx.Observable under its obfuscated name `rx.g_2`: a real
 * rx.Observable (it extends it), with the obfuscated operator names that the app calls
 * handing on to the real operators. `from` brings in an Observable made elsewhere
 * (Retrofit, RxAndroidBle, requery).
 */
package rx;

public class g_2<T> extends Observable<T> {

    protected g_2(OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }

    /** The real Observable as a g_2 (itself when it is one). */
    public static <T> g_2<T> from(Observable<T> source) {
        if (source instanceof g_2) {
            return (g_2<T>) source;
        }
        return new g_2<>(subscriber -> source.unsafeSubscribe(subscriber));
    }
}

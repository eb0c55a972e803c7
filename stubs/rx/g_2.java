/*
 * Stand-in for RxJava 1's rx.Observable under its obfuscated name `rx.g_2`: a real
 * rx.Observable (it extends it), with the obfuscated operator names that the app calls
 * handing on to the real operators. `from` brings in an Observable made elsewhere
 * (Retrofit, RxAndroidBle, requery).
 */
package rx;

import java.util.List;
import java.util.concurrent.TimeUnit;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;

@SuppressWarnings({"unchecked", "rawtypes"})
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

    // ---- static sources ----

    /** just(T). */
    public static <T> g_2<T> b(T value) {
        return from(just(value));
    }

    /** from(T[]). */
    public static <T> g_2<T> b(T[] items) {
        return from(Observable.from(items));
    }

    /** empty(). */
    public static <T> g_2<T> n() {
        return from(empty());
    }

    /** error(Throwable). */
    public static <T> g_2<T> a(Throwable error) {
        return from(error(error));
    }

    /** from(Iterable). */
    public static <T> g_2<T> d(Iterable<? extends T> items) {
        return from(Observable.<T>from(items));
    }

    /** interval(long, TimeUnit). */
    public static g_2<Long> a(long period, TimeUnit unit) {
        return from(interval(period, unit));
    }

    /** interval(long initialDelay, long period, TimeUnit). */
    public static g_2<Long> a(long initialDelay, long period, TimeUnit unit) {
        return from(interval(initialDelay, period, unit));
    }

    /** timer(long, TimeUnit). */
    public static g_2<Long> b(long delay, TimeUnit unit) {
        return from(timer(delay, unit));
    }

    /** defer(Func0). */
    public static <T> g_2<T> a(Func0<? extends Observable<? extends T>> factory) {
        return from(defer(() -> (Observable<T>) factory.call()));
    }

    /** create(OnSubscribe). */
    public static <T> g_2<T> a(OnSubscribe<T> onSubscribe) {
        // Unlike Observable.create, this builds through the constructor, so the plugin hook that
        // create applies is not called.
        return new g_2<>(onSubscribe);
    }

    /** merge(Observable, Observable). */
    public static <T> g_2<T> d(Observable<? extends T> first, Observable<? extends T> second) {
        return from(merge(first, second));
    }

    /** combineLatest(Observable, Observable, Func2). */
    public static <T1, T2, R> g_2<R> a(Observable<? extends T1> first, Observable<? extends T2> second,
                                      Func2<? super T1, ? super T2, ? extends R> combiner) {
        return from(combineLatest(first, second, combiner));
    }

    // ---- operators ----
    // Where the app's handlers name a narrower element type than a raw-typed chain infers, X is
    // that type (otherwise X is T), as the app's own casts were lost.

    /** subscribeOn(Scheduler). */
    public g_2<T> d(Scheduler scheduler) {
        return from(subscribeOn(scheduler));
    }

    /** observeOn(Scheduler). */
    public g_2<T> a(Scheduler scheduler) {
        return from(observeOn(scheduler));
    }

    /** doOnError(Action1). */
    public g_2<T> b(Action1<? super Throwable> onError) {
        return from(doOnError(onError));
    }

    /** doOnNext(Action1). */
    public <X extends T> g_2<X> c(Action1<X> onNext) {
        // The cast is unchecked: an item not of X fails with ClassCastException only when the
        // handler receives it.
        return (g_2<X>) from(doOnNext((Action1<? super T>) onNext));
    }

    /** doOnCompleted(Action0). */
    public g_2<T> a(Action0 onCompleted) {
        return from(doOnCompleted(onCompleted));
    }

    /** doOnUnsubscribe(Action0). */
    public g_2<T> d(Action0 onUnsubscribe) {
        return from(doOnUnsubscribe(onUnsubscribe));
    }

    /** flatMap(Func1). */
    public <X extends T, R> g_2<R> n(Func1<X, ? extends Observable<? extends R>> mapper) {
        return from(flatMap((Func1<? super T, ? extends Observable<? extends R>>) (Func1) mapper));
    }

    /** concatMap(Func1). */
    public <R> g_2<R> d(Func1<? super T, ? extends Observable<? extends R>> mapper) {
        return from(concatMap(mapper));
    }

    /** map(Func1). */
    public <X extends T, R> g_2<R> t(Func1<X, ? extends R> mapper) {
        return from(map((Func1<? super T, ? extends R>) (Func1) mapper));
    }

    /** filter(Func1). */
    public <X extends T> g_2<X> l(Func1<X, Boolean> predicate) {
        return (g_2<X>) from(filter((Func1<? super T, Boolean>) (Func1) predicate));
    }

    /** flatMapIterable(Func1). */
    public <R> g_2<R> p(Func1<? super T, ? extends Iterable<? extends R>> mapper) {
        return from(flatMapIterable(mapper));
    }

    /** onErrorResumeNext(Func1); the app's fallbacks may be of another element type. */
    public g_2<T> u(Func1<? super Throwable, ? extends Observable<?>> resume) {
        return from(onErrorResumeNext((Func1<? super Throwable, ? extends Observable<? extends T>>) (Func1) resume));
    }

    /** defaultIfEmpty(T). */
    public g_2<T> d(T defaultValue) {
        return from(defaultIfEmpty(defaultValue));
    }

    /** onErrorResumeNext(Observable); the app hands in fallbacks of another element type. */
    public g_2<T> n(Observable<?> resume) {
        return from(onErrorResumeNext((Observable<T>) resume));
    }

    /** distinct(Func1 keySelector). */
    public <U> g_2<T> h(Func1<? super T, ? extends U> keySelector) {
        return from(distinct(keySelector));
    }

    /** delay(long, TimeUnit). */
    public g_2<T> e(long delay, TimeUnit unit) {
        return from(delay(delay, unit));
    }

    /** take(int). */
    public g_2<T> l(int count) {
        return from(take(count));
    }

    /** toList(). */
    public g_2<List<T>> R() {
        return from(toList());
    }

    /** count(). */
    public g_2<Integer> s() {
        return from(count());
    }

    /** distinct(). */
    public g_2<T> v() {
        return from(distinct());
    }

    /** first(). */
    public g_2<T> x() {
        return from(first());
    }

    // ---- subscribing ----

    /** subscribe(Action1, Action1). */
    public <X extends T> o b(Action1<X> onNext, Action1<Throwable> onError) {
        return o.of(subscribe((Action1<? super T>) onNext, onError));
    }

    /** subscribe(Action1, Action1, Action0). */
    public <X extends T> o b(Action1<X> onNext, Action1<Throwable> onError, Action0 onCompleted) {
        return o.of(subscribe((Action1<? super T>) onNext, onError, onCompleted));
    }
}

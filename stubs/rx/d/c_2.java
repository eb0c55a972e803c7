/*
 * Stand-in for RxJava 1's rx.functions.Action1 under its obfuscated name `rx.d.c_2`.
 */
package rx.d;

import rx.functions.Action1;

public interface c_2<T> extends Action1<T> {
}

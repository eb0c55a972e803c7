/*
 * Stand-in for RxJava 1's rx.schedulers.Schedulers under its obfuscated name `rx.h.c_2`.
 */
package rx.h;

import rx.j_2;
import rx.schedulers.Schedulers;

public final class c_2 {

    private c_2() {
    }

    /** Schedulers.io(). */
    public static j_2 e() {
        return new j_2(Schedulers.io());
    }

    /** Schedulers.newThread(). */
    public static j_2 c() {
        return new j_2(Schedulers.newThread());
    }
}

/*
 * Stand-in for RxAndroid 1's rx.android.schedulers.AndroidSchedulers under its obfuscated
 * name `rx.a.b.a_2`.
 */
package rx.a.b;

import rx.android.schedulers.AndroidSchedulers;
import rx.j_2;

public final class a_2 {

    private a_2() {
    }

    /** AndroidSchedulers.mainThread(). */
    public static j_2 a() {
        return new j_2(AndroidSchedulers.mainThread());
    }
}

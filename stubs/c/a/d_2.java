/*
 * Stand-in for Dagger 2.8's dagger.internal.DoubleCheck under its obfuscated name `c.a.d_2`.
 */
package c.a;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class d_2 {

    private d_2() {
    }

    /** DoubleCheck.provider(Provider). */
    public static <T> Provider<T> a(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }
}

/*
 * Stand-in for Dagger 2.8's dagger.internal.Preconditions under its obfuscated name `c.a.k`.
 */
package c.a;

import dagger.internal.Preconditions;

public final class k {

    private k() {
    }

    /** Preconditions.checkNotNull(T, String). */
    public static <T> T a(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}

/*
 * Stand-in for Timber's timber.log.Timber under its obfuscated name `j.a.c_2`: each
 * member hands on to the real Timber (b = d, c = i, e = e).
 */
package j.a;

import timber.log.Timber;

public final class c_2 {

    private c_2() {
    }

    /** Timber.d(String, Object...). */
    public static void b(String message, Object... args) {
        Timber.d(message, args);
    }

    /** Timber.i(String, Object...). */
    public static void c(String message, Object... args) {
        Timber.i(message, args);
    }

    /** Timber.i(Throwable, String, Object...). */
    public static void c(Throwable t, String message, Object... args) {
        Timber.i(t, message, args);
    }

    /** Timber.e(String, Object...). */
    public static void e(String message, Object... args) {
        Timber.e(message, args);
    }

    /** Timber.e(Throwable, String, Object...). */
    public static void e(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    /** Timber.e(Throwable). */
    public static void e(Throwable t) {
        Timber.e(t);
    }
}

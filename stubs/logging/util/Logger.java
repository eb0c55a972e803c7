/*
 * Not a library class: the static logger that DeviceFunctionActivity calls; it hands on to
 * Timber (d = d, e = e).
 */
package logging.util;

import timber.log.Timber;

public final class Logger {

    private Logger() {
    }

    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void e(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    public static void e(Throwable t) {
        Timber.e(t);
    }
}

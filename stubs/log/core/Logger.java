/*
 * Not a library class: the static logger that FbLoginHiddenActivity and GoodListActivity
 * call; it hands on to Timber (info = i).
 */
package log.core;

import timber.log.Timber;

public final class Logger {

    private Logger() {
    }

    public static void info(String message, Object... args) {
        Timber.i(message, args);
    }
}

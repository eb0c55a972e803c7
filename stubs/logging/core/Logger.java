/*
 * Not a library class: the static logger that BleDeviceRefresher, FirmwareUpdater and
 * StepDetector call; it hands on to Timber (debug = d, error = e).
 */
package logging.core;

import timber.log.Timber;

public final class Logger {

    private Logger() {
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void error(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void error(Throwable t) {
        Timber.e(t);
    }
}

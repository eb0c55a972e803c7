/*
 * Unchecked exception for beacon code, made with no cause or wrapping one.
 */
package com.elmedex.beacon;

public class BeaconRuntimeException extends RuntimeException {
    public BeaconRuntimeException() {
        super();
    }

    public BeaconRuntimeException(final Throwable cause) {
        super(cause);
    }
}

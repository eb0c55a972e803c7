package com.elmedex.error;

import java.io.IOException;

/**
 * Thrown by the app's HTTP clients when a call is made while the phone has no network.
 */
public class NoNetworkException extends IOException {
    public NoNetworkException() {
        // Not an HttpException, so ErrorHandler shows this fixed message.
        super("No network connection");
    }
}

package com.elmedex.data.remote;

/**
 * Envelope of every API answer; data holds the payload of the call.
 */
public class RemoteResponse<T> {
    /**
     * Typed by the payload each call declares, e.g. String or LoginResponseData.
     */
    public T data;
}

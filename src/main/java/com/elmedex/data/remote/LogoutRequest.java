package com.elmedex.data.remote;

import java.util.List;

/**
 * Body for logout: the MAC addresses of the tags this phone held.
 */
public class LogoutRequest {
    public List<String> macAddresses;

    /**
     * The list is kept as passed, not copied.
     */
    public LogoutRequest(List<String> macAddresses) {
        this.macAddresses = macAddresses;
    }
}

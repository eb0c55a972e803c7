package com.elmedex.data.remote;

import java.util.List;

/**
 * Body for deregistering several tags at once, by their tokens (MAC addresses).
 */
public class DeregistrationListRequest {
    public List<String> tokens;

    /**
     * The list is kept as passed, not copied.
     */
    public DeregistrationListRequest(List<String> tokens) {
        this.tokens = tokens;
    }
}

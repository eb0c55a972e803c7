package com.elmedex.data.remote;

import java.util.List;

/**
 * Body for an SOS: who is to be told, the message and where the phone is.
 */
public class SOSRequest {
    public List<String> sosUserIds;
    public String message;
    public UsageLocation location;

    /**
     * The list is kept, not copied, so changes made to it before sending show in the body.
     */
    public SOSRequest(List<String> sosUserIds, String message, UsageLocation location) {
        this.sosUserIds = sosUserIds;
        this.message = message;
        this.location = location;
    }
}

package com.elmedex.data.remote;

import com.elmedex.model.Device;

/**
 * Payload of a remote command: the locate mode the tag now has.
 */
public class ProductRemoteResponse {
    /**
     * Arrives as RemoteResponse.data of the productRemote call, after the command.
     */
    public Device.LocateMode locateMode;
}

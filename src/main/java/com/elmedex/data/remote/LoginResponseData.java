package com.elmedex.data.remote;

/**
 * Payload of a successful login: the account and the session the server issued for it.
 */
public class LoginResponseData {
    public String name;
    public String id;
    public String session;
    /**
     * Both flags read false unless the response sets them.
     */
    public boolean enablePush;
    public boolean betaUser;
}

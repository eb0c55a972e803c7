/*
 * Holds push service details and the push enabled flag for a user update.
 */
package com.elmedex.data.remote;

public class UserUpdateRequest {
    public PushService pushService;
    public boolean enablePush;
}

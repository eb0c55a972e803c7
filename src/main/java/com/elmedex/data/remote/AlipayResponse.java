/*
 * Holds a success flag, expiry date, order string, app id and data-card status.
 */
package com.elmedex.data.remote;

public class AlipayResponse extends AuthRequest {
    public boolean success;
    public String expiryDate;
    public String orderString;
    public String appId;
    public String dataCardStatus;
}

/*
 * Carries a SIM number, MAC address and data-plan token, plus the language, city and country
 * fields from AuthRequest.
 */
package com.elmedex.data.remote;

public class AlipayRequest extends AuthRequest {
    String simNumber;
    String macAddress;
    String dataPlanToken;

    public AlipayRequest(String simNumber, String macAddress, String dataPlanToken) {
        this.simNumber = simNumber;
        this.macAddress = macAddress;
        this.dataPlanToken = dataPlanToken;
    }
}

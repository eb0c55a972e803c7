/*
 * Holds one latitude and longitude pair for an airport location upload.
 */
package com.elmedex.data.remote;

public class UploadAirportLocationRequest {

    public double latitude;
    public double longitude;
}

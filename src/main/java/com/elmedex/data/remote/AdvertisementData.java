/*
 * Holds the thumbnail and original strings of one advertisement.
 */
package com.elmedex.data.remote;

public class AdvertisementData {
    public String thumbnail;
    public String original;
}

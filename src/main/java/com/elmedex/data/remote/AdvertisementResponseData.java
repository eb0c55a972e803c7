/*
 * Holds a list of AdvertisementData entries under its advertisements field.
 */
package com.elmedex.data.remote;

import java.util.List;

public class AdvertisementResponseData {
    public List<AdvertisementData> advertisements;
}

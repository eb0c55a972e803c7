package com.elmedex.data.remote;

import com.elmedex.model.LocationType;
import com.elmedex.model.ReportType;

import java.util.List;

/**
 * Payload of a locate call: the lost reports the server holds for the tag.
 */
public class LocateResponse {
    public List<Item> lostRecords;

    public static class Item {
        public LostLocation lostLocation;
        public long lostTime;
        public ReportType reportType;
        public int battery;
    }

    public static class LostLocation {
        public double latitude;
        public double longitude;
        /**
         * Accuracy is boxed so it can be null when absent. Unboxing it without a check throws
         * NullPointerException.
         */
        public Float accuracy;
        public LocationType locationType;
    }
}

package com.elmedex.model;

/**
 * A point of a tag's lost track after LocationUtils.filterLostRecords has fused nearby records:
 * its position and accuracy, the time span it covers (a start time of 0 means a single
 * moment) and how much the filter trusts it.
 */
public class LostRecordFiltered {

    /**
     * Setters accept any value and check no range; the filter decides what is written.
     */
    private double latitude;

    private double longitude;

    private double accuracy;

    /**
     * 0 means a single moment rather than a span, so 0 cannot serve as a real start time.
     */
    private long startTime;

    private long endTime;

    /**
     * Nothing here bounds the confidence to a range; the setter stores any double.
     */
    private double confidence;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public double getConfidence() {
        return confidence;
    }

    public void setConfidence(double confidence) {
        this.confidence = confidence;
    }
}

/*
 * Geographic helpers: AMap coordinate checks and conversion, a last-known-location lookup with
 * reverse geocoding, and a filter for a device's lost-location records. filterLostRecords first
 * merges consecutive records whose positions agree within their accuracies, weighting each by
 * inverse variance, and keeps at most 8 results. For each interior point it then uses its two
 * neighbours: vectorSumMeters, turnCosine, confidenceFactor and clampAccuracy turn the shape of
 * the path into a confidence and a widened accuracy. Finally it reverses the list.
 * isPlausibleSpeed separately rejects a record implying more than 300 m/s.
 */
package com.elmedex.util;

import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.elmedex.model.DeviceLostRecord;
import com.elmedex.model.DeviceLostRecordEntity;
import com.elmedex.model.LostRecordFiltered;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class LocationUtils {
    /**
     * Sphere radius used by both haversine helpers, so all results here are in meters.
     */
    private static final double EARTH_RADIUS_M = 6378137.0;
    private static final double DEG_TO_RAD = Math.PI / 180.0;
    /**
     * Lower bound on the vector sum before confidence is reduced in confidenceFactor.
     */
    private static final double MIN_DISTANCE_M = 200;
    /**
     * Upper bound on the vector sum in confidenceFactor. It also caps each leg length in
     * turnCosine.
     */
    private static final double MAX_DISTANCE_M = 1600;
    /**
     * Fourth root, which softens how fast confidence falls as the ratio shrinks.
     */
    private static final double EXPONENT = 1 / 4.;
    /**
     * Cap for the widened accuracy from clampAccuracy. An accuracy already at or above it passes
     * through unchanged.
     */
    private static final double MAX_ACCURACY_M = 500;
    /**
     * Cosine of 30 degrees, about 0.866.
     */
    private static final double COS_30 = Math.cos(Math.toRadians(30));

    /**
     * Null latitude or longitude gives false. Otherwise it returns the AMap library's availability
     * check for the raw point.
     */
    public static boolean isInAmapCoverage(Context context, Double latitude, Double longitude) {
        if (latitude == null || longitude == null) {
            return false;
        }
        CoordinateConverter converter  = new CoordinateConverter(context);

        // 设置源数据点的坐标, latitude 和 longitude 通过GPS获取
        DPoint sourceLatLng = new DPoint(latitude, longitude);

        // 判断是否是高德地图需要的GPS坐标。如果返回false，需要对GPS坐标进行转换
        boolean isAMapDataAvailable = CoordinateConverter.isAMapDataAvailable(
                sourceLatLng.getLatitude(), sourceLatLng.getLongitude());

        return isAMapDataAvailable;

    }

    /**
     * Converts a GPS coordinate into AMap's coordinate system. Any exception from setting or
     * converting the point returns null, so callers must check for null.
     */
    public static com.amap.api.maps.model.LatLng convertGpsToAmap(Context context, double latitude, double longitude) {
        CoordinateConverter converter  = new CoordinateConverter(context);

        // 设置所需转换的源坐标系类型
        converter.from(CoordinateConverter.CoordType.GPS);

        // 设置源数据点的坐标, latitude 和 longitude 通过GPS获取
        DPoint sourceLatLng = new DPoint(latitude, longitude);
        try {
            converter.coord(sourceLatLng);
            // 执行转换操作
            DPoint desLatLng = converter.convert();
            return new com.amap.api.maps.model.LatLng(desLatLng.getLatitude(), desLatLng.getLongitude());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Delegates to AMap's straight-line distance, in meters.
     */
    public static double distanceBetween(com.amap.api.maps.model.LatLng p1, com.amap.api.maps.model.LatLng p2) {
        double distance = AMapUtils.calculateLineDistance(p1, p2);
        return distance;
    }

    /**
     * Returns null when there is no LocationManager or fine location permission is not granted.
     * Otherwise it tries the cached fix of the GPS, network and passive providers in that order
     * and returns the first non-null one. It never requests a new fix.
     */
    private static Location getLastKnownLocation(Context context) {
        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        Location locationGps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (locationGps != null) {
            return locationGps;
        }

        Location locationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (locationNetwork != null) {
            return locationNetwork;
        }

        Location locationPassive = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        if (locationPassive != null) {
            return locationPassive;
        }

        return null;
    }

    /**
     * Reverse-geocodes the last known fix into the first matching Address, in the default locale.
     * It returns null when there is no fix, when the result list is empty, or when the geocoder
     * throws, since that exception is swallowed.
     */
    public static Address getCurrentAddress(Context mContext) {
        Location location = getLastKnownLocation(mContext);
        if (location == null) {
            return null;
        }

        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
        List<Address> addressList;
        Address address;
        try {
            addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addressList.size() > 0) {
                address = addressList.get(0);
                return address;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Great-circle distance in meters by the haversine formula. Each call logs the result.
     */
    private static double haversineMeters(LatLng p1, LatLng p2) {
        final double dLat = (p2.latitude - p1.latitude) * DEG_TO_RAD;
        final double dLon = (p2.longitude - p1.longitude) * DEG_TO_RAD;

        double a = sin(dLat / 2) * sin(dLat / 2) +
                cos(p1.latitude * DEG_TO_RAD) * cos(p2.latitude * DEG_TO_RAD) *
                        sin(dLon / 2) * sin(dLon / 2);
        double c = 2 * atan2(sqrt(a), sqrt(1 - a));

        final double d = EARTH_RADIUS_M * c;
        Timber.d("displacement : " + d + " m");
        return d;
    }

    /**
     * Estimate a vector sum of the distance from p1 to p3
     * if p2 is on an arc around the points and not on a line.
     *
     * The order of the points follow their transposal direction
     * in time, i.e., from start to end of movement.
     */
    private static double vectorSumMeters(LatLng p1, LatLng p2, LatLng p3) {
        // Uses the second difference p1 + p3 − 2·p2, which is twice p2's offset from the midpoint
        // of p1 and p3. For example, p1=(0,0), p2=(0,0.001), p3=(0,0.002) lie on a line and give
        // 0. Moving p2 to (0.001,0.001) gives dLat = −0.002°, about 223 m.
        final double dLat = (p3.latitude + p1.latitude - 2 * p2.latitude) * DEG_TO_RAD;
        final double dLon = (p3.longitude + p1.longitude - 2 * p2.longitude) * DEG_TO_RAD;

        double a = sin(dLat / 2) * sin(dLat / 2) +
                cos(p2.latitude * DEG_TO_RAD) * cos((p2.latitude + dLat) * DEG_TO_RAD) *
                        sin(dLon / 2) * sin(dLon / 2);
        double c = 2 * atan2(sqrt(a), sqrt(1 - a));

        final double d = EARTH_RADIUS_M * c;
        Timber.d("vectorSum : " + d + " m");
        return d;
    }

    /**
     * Calculate the cosine of the angle around p2 formed between points p1-p3.
     *
     * The order of the points follow their transposal direction
     * in time, i.e., from start to end of movement.
     */
    private static double turnCosine(LatLng p1, LatLng p2, LatLng p3) {
        // a and b are the two legs meeting at p2, and c is the direct span from p1 to p3. With
        // a=b=300 and c=100, the cosine rule gives (90000+90000−10000)/180000 ≈ 0.944, a sharp
        // turn back. Straight-on motion gives about −1.
        double a = haversineMeters(p1, p2);
        double b = haversineMeters(p2, p3);
        double c = haversineMeters(p1, p3);

        // cosine rule
        double cosPheta = (a * a + b * b - c * c) / (2 * a * b);

        Timber.d("cosinePheta : " + cosPheta);

        // Returns 0 for turns of 90° or wider, and when either leg is 1600 m or more. A
        // zero-length leg makes the ratio NaN, which fails the test and also yields 0.
        if (cosPheta > 0 && a < MAX_DISTANCE_M && b < MAX_DISTANCE_M) {
            return cosPheta;
        }

        return 0;
    }

    /**
     * Starts at 1. Only a sum between 200 and 1600 m with cosine above COS_30 lowers it. Example:
     * 800 m gives d = 0.5, and cosine 0.9 gives (0.5·0.1/0.134)^0.25 ≈ 0.78.
     */
    private static double confidenceFactor(double euclideanDistance, double cosinePheta) {
        double c = 1.;
        // Only a turn sharper than 30° lowers confidence. Because 1−cos stays below 1−COS_30 and d
        // is below 1, the result lies in [0,1). A full reversal with cosine 1 gives 0.
        if (euclideanDistance > MIN_DISTANCE_M && euclideanDistance < MAX_DISTANCE_M
                && cosinePheta > COS_30) {
            // normalize distance to value from zero to one
            double d = (MAX_DISTANCE_M - euclideanDistance) / (MAX_DISTANCE_M);

            // scale by the arc angle normalized to value from zero to one
            c = Math.pow(d * (1 - cosinePheta) / (1 - COS_30), EXPONENT);
        }

        Timber.d("confidence : " + c);
        return c;
    }

    /**
     * The + 0.1 keeps the divisor at least 0.1, so zero confidence cannot divide by zero. For
     * example, confidence 0.4 and accuracy 100 give 100/0.5 = 200 m. Confidence 0.1 and accuracy
     * 150 give 750, which is capped at 500.
     */
    private static double clampAccuracy(double confidence, double accuracy) {
        if (confidence >= 0.9 || accuracy >= MAX_ACCURACY_M) {
            return accuracy;
        }

        double a = accuracy / (confidence + 0.1);

        return a > MAX_ACCURACY_M ? MAX_ACCURACY_M : a;
    }

    public static boolean isPlausibleSpeed(DeviceLostRecord entity, com.amap.api.maps.model.LatLng origin, long lostTime) {
        com.amap.api.maps.model.LatLng destination = new com.amap.api.maps.model.LatLng(entity.getLatitude(), entity.getLongitude());
        double distance = haversineMeters(origin, destination);
        // Multiplying by 1000 gives meters per second from times in milliseconds. Equal times
        // divide by zero, giving infinity or NaN, and either fails the test below.
        double velocity = distance / Math.abs(lostTime - entity.getLostTime()) * 1000.0;
        Timber.d("velocity = %sm/s", String.valueOf(velocity));

        return velocity <= 300.0;
    }

    public static List<LostRecordFiltered> filterLostRecords(List<DeviceLostRecordEntity> lostRecords) {
        List<LostRecordFiltered> lostRecordFiltereds = new ArrayList<>();

        // filter by kalman
        for (int i = 0; i < lostRecords.size(); i++) {
            // The first input record seeds the list with start time 0 and its own lost time as the
            // end time.
            if (lostRecordFiltereds.size() == 0) {
                LostRecordFiltered acc = new LostRecordFiltered();
                acc.setAccuracy(lostRecords.get(i).getAccuracy());
                acc.setLatitude(lostRecords.get(i).getLatitude());
                acc.setLongitude(lostRecords.get(i).getLongitude());
                acc.setStartTime(0L);
                acc.setEndTime(lostRecords.get(i).getLostTime());
                lostRecordFiltereds.add(acc);
            } else {
                // Once 8 filtered points exist, the remaining input records are ignored.
                if (lostRecordFiltereds.size() >= 8) {
                    break;
                }
                LostRecordFiltered fr = lostRecordFiltereds.get(lostRecordFiltereds.size() - 1);
                DeviceLostRecordEntity dr = lostRecords.get(i);

                double distance = distanceBetween(
                        new com.amap.api.maps.model.LatLng(fr.getLatitude(), fr.getLongitude()),
                        new com.amap.api.maps.model.LatLng(dr.getLatitude(), dr.getLongitude())
                );


                // Records fuse only when both accuracies are positive and they lie closer than
                // 0.35 times the accuracy sum. For example, accuracies 50 and 30 allow up to 28 m.
                if (fr.getAccuracy() > 0 && dr.getAccuracy() > 0
                        && (fr.getAccuracy() + dr.getAccuracy()) * 0.35 > distance) {
                    // fuse two records
                    double p0 = fr.getAccuracy() * fr.getAccuracy();
                    double p1 = dr.getAccuracy() * dr.getAccuracy();
                    double p01 = p0 + p1;

                    double fusedLatitude = (fr.getLatitude() * p1 + dr.getLatitude() * p0) / p01;
                    double fusedLongitude = (fr.getLongitude() * p1 + dr.getLongitude() * p0) / p01;
                    double fusedAccuracy = Math.sqrt(p0 * p1 / p01);
                    LostRecordFiltered ar = new LostRecordFiltered();
                    ar.setAccuracy(fusedAccuracy);
                    ar.setLatitude(fusedLatitude);
                    ar.setLongitude(fusedLongitude);
                    // Start time takes the newest record's lost time. End time carries over, so a
                    // chain of fusions keeps the group's first end time.
                    ar.setStartTime(dr.getLostTime());
                    ar.setEndTime(fr.getEndTime());
                    // The fused point replaces the last entry, so fusion never grows the list
                    // toward the 8-point limit.
                    lostRecordFiltereds.remove(lostRecordFiltereds.size() - 1);
                    lostRecordFiltereds.add(ar);
                } else {
                    // we have outlier
                    LostRecordFiltered ar = new LostRecordFiltered();
                    ar.setAccuracy(dr.getAccuracy());
                    ar.setLatitude(dr.getLatitude());
                    ar.setLongitude(dr.getLongitude());
                    ar.setStartTime(0L);
                    ar.setEndTime(dr.getLostTime());
                    // reset sequence with detected outlier
                    lostRecordFiltereds.add(ar);
                }
            }
        }

        for (int i = 0; i < lostRecordFiltereds.size(); i++) {
            // Endpoints lack a neighbour on one side, so they get confidence 1 and keep their
            // accuracy.
            if (i < 1 || i >= lostRecordFiltereds.size() - 1) { // first and last point
                lostRecordFiltereds.get(i).setConfidence(1.0);
                continue;
            }

            // Only the neighbours' positions are read. Accuracies already rewritten for earlier
            // indices do not affect later points.
            LostRecordFiltered a = lostRecordFiltereds.get(i - 1);
            LostRecordFiltered b = lostRecordFiltereds.get(i);
            LostRecordFiltered c = lostRecordFiltereds.get(i + 1);

            // Calculate our certainty (0.0-1.0) based on positional data
            double distSum = LocationUtils.vectorSumMeters(
                    new LatLng(a.getLatitude(), a.getLongitude()),
                    new LatLng(b.getLatitude(), b.getLongitude()),
                    new LatLng(c.getLatitude(), c.getLongitude()));
            double cosPheta = LocationUtils.turnCosine(
                    new LatLng(a.getLatitude(), a.getLongitude()),
                    new LatLng(b.getLatitude(), b.getLongitude()),
                    new LatLng(c.getLatitude(), c.getLongitude()));
            double conf = LocationUtils.confidenceFactor(distSum, cosPheta);
            double acc = LocationUtils.clampAccuracy(conf, b.getAccuracy());
            lostRecordFiltereds.get(i).setAccuracy(acc);
            lostRecordFiltereds.get(i).setConfidence(conf);
        }

        // reverse array
        Collections.reverse(lostRecordFiltereds);

        return lostRecordFiltereds;
    }
}

/*
 * Keeps the markers on a Google map in step with the options a subclass supplies. addMarkers first
 * removes earlier markers and clears the stored options, then calls getMarkerOptions, adds each
 * option to the map and keeps the returned Marker so removeMarkers can remove exactly those.
 * zoomToMarkers fits the camera to the stored options. Every public action returns early when the
 * map is null.
 */
package com.elmedex.util;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public abstract class MarkerManager {

    private GoogleMap map;

    private List<MarkerOptions> markerOptions;
    private List<Marker> markers;

    public MarkerManager(GoogleMap map) {
        this.map = map;

        if (markerOptions == null) {
            markerOptions = new ArrayList<>();
        }

        if (markers == null) {
            markers = new ArrayList<>();
        }
    }

    public final void addMarkers() {
        if (map == null) {
            return;
        }

        removeMarkers();

        // getMarkerOptions is called twice here, so it should return the same content both times.
        // A null result leaves no markers.
        if (getMarkerOptions() != null) {
            markerOptions.addAll(getMarkerOptions());
        }

        for (MarkerOptions option : markerOptions) {
            // Keeps each Marker the map returns. Markers added to the map any other way are never
            // removed by this class.
            markers.add(map.addMarker(option));
        }
    }

    public abstract List<MarkerOptions> getMarkerOptions();

    public final void removeMarkers() {
        if (map == null) {
            return;
        }

        // Clears both lists after removing the markers, so a later zoomToMarkers has no positions
        // until addMarkers runs again.
        for (Marker marker : markers) {
            marker.remove();
        }

        markers.clear();
        markerOptions.clear();
    }

    public void zoomToMarkers() {
        if (map == null) {
            return;
        }
        // With no stored options the builder has no points, so call this only after addMarkers has
        // added at least one.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (MarkerOptions option : markerOptions) {
            builder.include(option.getPosition());
        }

        LatLngBounds bounds = builder.build();
        // The second argument is the padding, in pixels, kept between the bounds and the map
        // edges.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 50);
        map.animateCamera(cu);
    }
}

/*
 * Shows one SOS or lost-device push message on a Google map. The map loads asynchronously, and
 * `onMapReady` stores it and then draws the "SosMessage" extra from the current intent. The
 * message appears as a marker with an info window and an accuracy circle, and the camera then
 * zooms to it. Intents that arrive later through `onNewIntent` are redrawn only once the map
 * exists. The public static `isActive` is true from `onCreate` until `onDestroy`.
 */
package com.elmedex.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;

import com.elmedex.R;
import com.elmedex.data.AppConstants;
import com.elmedex.push.PushMessage;
import com.elmedex.util.CommonUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.SimpleDateFormat;

import timber.log.Timber;

public class SosGoogleMapActivity extends BaseActivity implements OnMapReadyCallback {
  private LatLng position;
  private GoogleMap googleMap;
  private Marker marker;
  private SimpleDateFormat dateFormat;

  public static Intent createIntent(Context context) {
    return new Intent(context, SosGoogleMapActivity.class);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sos_google_map);
    ButterKnife.bind(this);
    // The date pattern is picked once per creation, year-first when `CommonUtils` reports a
    // Chinese locale and day-first otherwise, and is used only for the marker snippet.
    dateFormat = new SimpleDateFormat(CommonUtils.isChineseLocale(this) ? "yyyy-MM-dd HH:mm" : "dd-MM-yyyy HH:mm");
    SosGoogleMapActivity.isActive = true;
    MapFragment mapFragment =
        ((MapFragment) getFragmentManager().findFragmentById(R.id.map));
    // The map arrives later in `onMapReady`, and `googleMap` stays null until then, so
    // `showSosMessage` cannot run before that callback.
    mapFragment.getMapAsync(this);
    try {
      MapsInitializer.initialize((Context) this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override protected void onDestroy() {
    SosGoogleMapActivity.isActive = false;
    super.onDestroy();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    // Because `setIntent` has just replaced the stored intent, a message arriving before the map
    // is ready is not lost: `onMapReady` reads it from the new intent.
    if (googleMap != null && this.getIntent().getSerializableExtra("SosMessage") != null) {
      showSosMessage((PushMessage) intent.getSerializableExtra("SosMessage"));
    }
  }

  @Override public void onMapReady(GoogleMap googleMap) {
    this.googleMap = googleMap;
    try {
      if (googleMap != null) {
        int access_location =
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        if (access_location == PackageManager.PERMISSION_GRANTED) {
          // The my-location layer needs coarse location permission; without it the denial is only
          // logged and the message is still drawn.
          googleMap.setMyLocationEnabled(true);
        } else {
          Timber.e("onMapReady : You have to accept to enjoy all app's services!");
        }
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        if (this.getIntent().getSerializableExtra("SosMessage") != null) {
          showSosMessage((PushMessage) this.getIntent()
              .getSerializableExtra("SosMessage"));
        } else {
          // With no message there is nothing to show, so the activity closes itself.
          finish();
        }
      } else {
        Timber.e("onMapReady : googleMap is null");
      }
    } catch (Exception e) {
      // Any failure during setup is logged and shown in a long Snackbar instead of crashing the
      // activity.
      Timber.e(e, "onMapReady: %s", e.getMessage());
      Snackbar.make(findViewById(android.R.id.content),
          ("exception thrown when getting location :" + e.getMessage()), Snackbar.LENGTH_LONG).show();
    }
  }

  @Override public void onStart() {
    super.onStart();
  }

  public static boolean isActive = false;

  public void showSosMessage(PushMessage message) {
    if (message == null) return;
    // Clearing removes the previous marker and circle, so only the latest message stays on the
    // map.
    googleMap.clear();
    position = new LatLng(message.getLatitude(), message.getLongitude());
    MarkerOptions markerOptions = new MarkerOptions();
    markerOptions.position(position).
        title(message.getMessage())
        .icon(BitmapDescriptorFactory.defaultMarker());
    marker = googleMap.addMarker(markerOptions);
    // The title is the SOS string for type sos and the lost-time string for every other type,
    // replacing the message text set as the title above.
    marker.setTitle(getResources().getString(
        message.getType() == PushMessage.MessageType.sos ? R.string.device_function_sos
            : R.string.lost_time_text));
    // A locate time of 0 is treated as missing, and the message text is shown instead of a date.
    marker.setSnippet(message.getLocateTime() != 0 ? dateFormat.format(message.getLocateTime())
        : message.getMessage());
    marker.showInfoWindow();
    // The radius is 65% of the reported accuracy, so an accuracy of 100 draws a circle of radius
    // 65 in map meters.
    CircleOptions circleOptions = new CircleOptions().radius(message.getAccuracy() * 0.65)
        .center(position)
        .strokeWidth(1)
        .strokeColor(AppConstants.GREY_COLOR)
        .fillColor(AppConstants.NOTIFICATION_COLOR);
    googleMap.addCircle(circleOptions);
    // Zoom 18 centres on the position at close street level.
    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 18));
  }
}

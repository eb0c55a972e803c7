package com.elmedex.view.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.model.Device;

/**
 * Contains helper methods for UI Texts related to a device and its attributes
 */
public class DeviceTextUtils {

  public static
  int getDistanceStringRes(final Device.Distance distance) {
    // Null and any value not listed below, such as a short distance, map to the unknown text.
    if (distance == null)
      return R.string.unknown;

    switch (distance) {
      case MIDDLE:
        return R.string.distance_middle;
      case LONG:
        return R.string.distance_long;
      default:
        return R.string.unknown;
    }
  }

  public static
  int getAlertModeStringRes(final Device.AlertMode alertMode) {
    // A missing alert mode is shown as disabled, not as unknown.
    if (alertMode == null)
      return R.string.alert_disabled;

    switch (alertMode) {
      case DISABLED:
        return R.string.alert_disabled;
      case STATIC:
        return R.string.alert_static_mode;
      case TRANSIT:
        return R.string.alert_transit_mode;
      default:
        return R.string.alert_disabled;
    }
  }

  public static
  int getConnectionStateStringRes(final ConnectionStateResolver.ConnectionState connectionState) {
    if (connectionState == null)
      return R.string.unknown;

    // DISCONNECTING is not listed, so it falls through to the unknown text.
    switch (connectionState) {
      case OUT_OF_RANGE:
        return R.string.device_warning;
      case CONNECTED:
        return R.string.device_connected;
      case DISCONNECTED:
      // Connecting and reconnecting share the disconnected text because the device is not yet
      // usable.
      case CONNECTING:
      case RECONNECTING:
        return R.string.device_disconnected;
      case LOCATE_MODE:
        return R.string.device_disconnected_locale_mode;
      default:
        return R.string.unknown;
    }
  }

  /**
   * Resolves a color resource through ContextCompat.
   *
   * @param colorRes color resource id
   * @return the resolved color
   */
  private static int colorOf(Context context, int colorRes) {
    return ContextCompat.getColor(context, colorRes);
  }

  /**
   * Updates the text color of the provided TextView depending on the given ConnectionState.
   * Warning color for: out of range, disconnected, connecting, reconnecting.
   * Description color otherwise, and when the state is null.
   *
   * @param textView The View whose text color is set.
   * @param connectionState Describes the connection status between the app and the device.
   */
  public static void setStateTextColor(final TextView textView, final ConnectionStateResolver.ConnectionState connectionState) {
    // Throws if textView is null, unlike the null-tolerant helpers elsewhere.
    final Context context = textView.getContext();
    if (connectionState == null) {
      textView.setTextColor(colorOf(context, R.color.description_color));
      return;
    }

    // LOCATE_MODE, CONNECTED and DISCONNECTING fall to the default description color.
    switch (connectionState) {
      case OUT_OF_RANGE:
      case DISCONNECTED:
      case CONNECTING:
      case RECONNECTING:
        textView.setTextColor(colorOf(context, R.color.warning_color));
        break;
      default:
        textView.setTextColor(colorOf(context, R.color.description_color));
    }
  }

}

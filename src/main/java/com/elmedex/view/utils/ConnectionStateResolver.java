package com.elmedex.view.utils;

import com.elmedex.model.Device;
import com.elmedex.model.Function;
import com.elmedex.model.deviceFunction.FunctionType;

import java.util.Iterator;

/**
 * Helper class for resolving the connection status between device and the app
 */
public class ConnectionStateResolver {

  public enum ConnectionState {
    DISCONNECTED,
    DISCONNECTING,
    CONNECTED,
    CONNECTING,
    RECONNECTING,
    OUT_OF_RANGE,
    LOCATE_MODE
  }

  /**
   * Order matters: reconnecting wins over out of range, which wins over the device's own state;
   * null or unmatched states give DISCONNECTED.
   */
  public static ConnectionState resolve(final Device device) {

    // Throws if device or its function list is null.
    final Iterator<Function> iterator = device.getFuntions().iterator();
    while (iterator.hasNext() && iterator.next().getFunctionType() != FunctionType.locate) {
      // advances to the locate function; the result is not used further
    }

    if (device.isReconnecting()) {
      // A reconnecting device is reported as RECONNECTING here; LOCATE_MODE is never returned
      // by this method.
      return ConnectionState.RECONNECTING;
    }

    if (device.isOutOfRange()) {
      return ConnectionState.OUT_OF_RANGE;
    }

    if (device.getConnectionState() != null) {
      switch (device.getConnectionState()) {
        case DISCONNECTED:
          return ConnectionState.DISCONNECTED;
        case DISCONNECTING:
          return ConnectionState.DISCONNECTING;
        case CONNECTED:
          return ConnectionState.CONNECTED;
        case CONNECTING:
          return ConnectionState.CONNECTING;
      }
    }

    return ConnectionState.DISCONNECTED;
  }

}

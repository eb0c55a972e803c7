/*
 * Event kinds in declaration order: 35 constants with ordinals 0 to 34. Inserting or reordering
 * constants changes the ordinal and values() position of every constant after that point.
 */
package com.elmedex.model;

public enum UsageEvent {
  antilossOff,
  antilossShort,
  antilossMiddle,
  antilossLong,
  antilossPassive,
  alertOff,
  alertStatic,
  alertDynamic,
  safetyZoneEnter,
  safetyZoneLeave,
  locationChange,
  batteryLow,
  batteryCharging,
  deviceLost,
  deviceFound,
  findIt,
  gprsActivated,
  sandbox,
  deviceAdded,
  deviceRemoved,
  enterAirport,
  leaveAirport,
  activatedFlightMode,
  deniedFlightMode,
  batteryLowWarning,
  batteryCharged,
  locateActivated,
  lockTSA,
  unlockTSA,
  weighScale,
  OADStart,
  OADSuccess,
  OADFailed,
  continueFlight,
  endFlight,
}

/*
 * Passes the SafetyZoneType enum class to its superclass; SafetyZoneEntity.TYPE is built with an
 * instance of it.
 */
package com.elmedex.model;

import d.a.d.b_2;

class SafetyZoneTypeConverter extends b_2<SafetyZone.SafetyZoneType> {
  SafetyZoneTypeConverter() {
    super(SafetyZone.SafetyZoneType.class);
  }
}

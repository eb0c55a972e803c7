/*
 * Passes UsageEvent.class to c_2, unlike the Sync and SafetyZoneType converters, which extend b_2.
 */
package com.elmedex.model;

import d.a.d.c_2;

public class UsageEventConverter extends c_2<UsageEvent> {
  public UsageEventConverter() {
    super(UsageEvent.class);
  }
}

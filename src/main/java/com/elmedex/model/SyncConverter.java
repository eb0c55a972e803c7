/*
 * Public counterpart of SafetyZoneTypeConverter that passes Sync.class to the same superclass.
 */
package com.elmedex.model;

import d.a.d.b_2;

public class SyncConverter extends b_2<Sync> {
  public SyncConverter() {
    super(Sync.class);
  }
}

/*
 * Two states; notSynced is declared first, so its ordinal is 0 and synced is 1.
 */
package com.elmedex.model;

public enum Sync {
  notSynced,
  synced,
}

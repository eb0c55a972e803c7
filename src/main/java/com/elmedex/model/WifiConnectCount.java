/*
 * Getter-only interface with the same g_2 annotation as TravelGoodsHistory; only getSsid carries o
 * and c_2.
 */
package com.elmedex.model;

import d.a.ag;
import d.a.c_2;
import d.a.g_2;
import d.a.o;

@g_2(i = ag.FLUENT_BEAN)
public interface WifiConnectCount {
  @c_2(c = true)
  @o
  String getSsid();
  int getCount();
  long getLastConnectTime();
  String getMacAddress();
}

/*
 * Getter-only interface for an id, text data, creation and update times, a name and a finished
 * flag. TravelGoodsHistoryEntity implements it, and its attribute builders repeat these annotation
 * strings.
 */
package com.elmedex.model;

import android.databinding.Observable;
import android.os.Parcelable;

import d.a.ag;
import d.a.c_2;
import d.a.g_2;
import d.a.l_2;
import d.a.o;
import d.a.x;

@g_2(i = ag.FLUENT_BEAN)
public interface TravelGoodsHistory extends Observable, Parcelable, x {
  @o
  @l_2
  int getId();
  @c_2(f = "CURRENT_TIMESTAMP", h = "TEXT")
  String getData();
  @c_2(f = "CURRENT_TIMESTAMP")
  long getCreateTime();
  @c_2(f = "UPDATE_TIMESTAMP")
  long getUpdateTime();
  String getName();
  boolean isFinished();
}

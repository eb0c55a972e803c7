/*
 * Plain holder with public mutable fields; submitted stays null until assigned.
 */
package com.elmedex.model;

import java.util.List;

public class User {
  public String id;
  public long karma;
  public String about;
  public List<Long> submitted;
}

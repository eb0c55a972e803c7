package com.elmedex.view.utils;

/**
 * Prevents the same action to be fired up multiple times.
 */

public class ClickThrottle {

  /**
   * Shared across all callers, so a click anywhere blocks every throttled action for 600 ms.
   */
  private static long lastClickTime;

  /**
   * Check if the click shouldn't be ignored.
   * @return boolean True if more than 600 ms passed since the last allowed click.
   */
  public static boolean isClickAllowed() {

    if (System.currentTimeMillis() - lastClickTime > 600) {
      // The time is updated only on allowed clicks, so ignored taps do not extend the block
      // window.
      lastClickTime = System.currentTimeMillis();
      return true;
    }

    return false;
  }

  public static boolean canClick() {
    return isClickAllowed();
  }

  public static boolean isAllowed() {
    return isClickAllowed();
  }
}

package com.elmedex.view.utils;

import android.app.ProgressDialog;
import android.os.Build;
import android.preference.EditTextPreference;

import com.elmedex.R;

/**
 * Contains helper methods for windows (e.g. Dialog and Popup)
 */
public class DialogUtils {

  /**
   * Sets a transparent window background below API 21.
   * @param progressDialog The progress dialog for which to set transparent background.
   */
  public static void makeWindowTransparent(final ProgressDialog progressDialog) {
    // From Lollipop on nothing is changed; the dialog keeps its default window background.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && progressDialog != null && progressDialog.getWindow() != null) {
      progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
    }
  }

  /**
   * Same API check as the ProgressDialog variant; the dialog only exists while the preference
   * dialog is shown, so the null check covers calls before it opens.
   */
  public static void makeWindowTransparent(final EditTextPreference editTextPreference) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP &&
      editTextPreference != null && editTextPreference.getDialog() != null &&
      editTextPreference.getDialog().getWindow() != null) {
      editTextPreference.getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
    }
  }

}

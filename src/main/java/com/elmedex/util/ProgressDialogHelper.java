/*
 * Manages a single indeterminate ProgressDialog for one context. Each show first dismisses any
 * dialog still visible, so at most one is open at a time. The listener setters act on the current
 * dialog only, so they must be called after show, and again after each later show.
 */
package com.elmedex.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.elmedex.view.utils.DialogUtils;

public class ProgressDialogHelper {

    private Context context;
    private ProgressDialog dialog;

    public ProgressDialogHelper(Context context) {
        this.context = context;
    }

    public void show(String message) {
        show(message, false);
    }

    /**
     * Does nothing when the context or message is null. The dialog starts non-cancelable, and the
     * cancelable flag enables the back key while still blocking outside touches.
     */
    public void show(String message, boolean cancelable) {

        if (context == null || message == null) {
            return;
        }

        // Make sure only one dialog at a time
        dismiss();

        dialog = ProgressDialog.show(context, "", message, true);

        if (cancelable) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
        }

        DialogUtils.makeWindowTransparent(dialog);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Any exception from dismiss is swallowed, so calling it when no dialog is visible is a no-op.
     */
    public void dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * Is lost when a later show creates a new dialog. Calling it before any show does nothing.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        if (dialog != null) {
            dialog.setOnCancelListener(listener);
        }
    }
}

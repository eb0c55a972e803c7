/*
 * Shows short, long and custom-view toasts from any thread. Each public method wraps its work in a
 * runnable that onMainThread posts to the main looper, and every toast is built on the application
 * context rather than the caller's.
 */
package com.elmedex.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.elmedex.R;
import com.elmedex.binding.ToastDeviceLostBinding;
import com.elmedex.model.DeviceEntity;

/**
 * Toasts; they are shown on the main thread, whichever thread asks (the sync manager asks from
 * its BLE threads).
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /**
     * A new Handler is made on the main looper each time. post queues the runnable even when the
     * caller is already on the main thread, so the toast appears only after the current message
     * finishes.
     */
    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void show(Context context, String text) {
        onMainThread(() -> Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show());
    }

    public static void showData(Context context, String data) {
        onMainThread(() -> Toast.makeText(context.getApplicationContext(), data, Toast.LENGTH_LONG).show());
    }

    /** The lost toast (layout toast_device_lost) with the tag's name. */
    public static void showDeviceLost(Context context, DeviceEntity device) {
        // device.getName() is read when this runnable runs on the main thread, not when
        // showDeviceLost is called.
        onMainThread(() -> {
            Context app = context.getApplicationContext();
            ToastDeviceLostBinding binding = ToastDeviceLostBinding.inflate(LayoutInflater.from(app));
            binding.messageText.setText(app.getString(R.string.device_lost_message, device.getName()));
            Toast toast = new Toast(app);
            toast.setView(binding.getRoot());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        });
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }
}

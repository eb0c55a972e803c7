/*
 * Wires the back and scan buttons of the QR screen to MyQRCodeActivity. The constructor looks up
 * each view under the given root, stores it, and attaches a debouncing click listener that
 * forwards to onBackClick or onScanQrcode. unbind reverses this and may run only once.
 */
package com.elmedex.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class MyQRCodeActivity_ViewBinding<T extends MyQRCodeActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    protected T target;

    private View backView;

    private View scanQrcodeView;

    public MyQRCodeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error that findRequiredView raises when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.scan_qrcode, "method 'onScanQrcode'");
        scanQrcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onScanQrcode();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here instead of touching views it has already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }


        backView.setOnClickListener(null);
        backView = null;

        scanQrcodeView.setOnClickListener(null);
        scanQrcodeView = null;

        target = null;
    }
}

/*
 * Reuses the barcode scanner library's CaptureActivity unchanged, under an activity class in this
 * package.
 */
package com.elmedex.view.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

public class ScanQRCodeActivity extends CaptureActivity {
}

package com.elmedex.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.elmedex.R;

/**
 * The firmware update (OAD) screen. Its starters lead through the preparation screen
 * (OadPrepareActivity) to this one with the tag's address and the firmware file. The transfer of
 * the image to the tag is not in the sources: the screen shows its layout and closes from its
 * back buttons. While it is open, onLoginStart() tells the notifier that an update runs.
 */
public class OADActivity extends BaseActivity {
    public static final String EXTRA_MAC_ADDRESS = "MacAddress";
    public static final String EXTRA_FILE_PATH = "FilePath";
    public static final String EXTRA_IS_OAD_AGAIN = "IsOadAgain";

    private static volatile boolean running;

    /**
     * The preparation screen first; it goes on to start().
     */
    public static void startPrepare(Context context, String macAddress, String filePath, boolean again) {
        Intent intent = new Intent(context, OadPrepareActivity.class);
        intent.putExtra(EXTRA_MAC_ADDRESS, macAddress);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        intent.putExtra(EXTRA_IS_OAD_AGAIN, again);
        context.startActivity(intent);
    }

    public static void start(Context context, String macAddress, String filePath, boolean again) {
        Intent intent = new Intent(context, OADActivity.class);
        intent.putExtra(EXTRA_MAC_ADDRESS, macAddress);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        intent.putExtra(EXTRA_IS_OAD_AGAIN, again);
        context.startActivity(intent);
    }

    /**
     * For a tag found in firmware update mode ("ARC BOOT"): the update again, with no file yet.
     */
    public static void startAgain(Context context, String macAddress, boolean again) {
        Intent intent = new Intent(context, OADActivity.class);
        intent.putExtra(EXTRA_MAC_ADDRESS, macAddress);
        intent.putExtra(EXTRA_IS_OAD_AGAIN, again);
        context.startActivity(intent);
    }

    /**
     * True while the update screen is open.
     */
    public static boolean onLoginStart() {
        return running;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_oad);
        ButterKnife.bind(this);
        running = true;
    }

    @Override
    protected void onDestroy() {
        running = false;
        super.onDestroy();
    }

    public void onLayout2BackClick() {
        finish();
    }

    public void onLayout3BackClick() {
        finish();
    }

    public void onClickHereClick() {
        finish();
    }
}

package com.elmedex.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.elmedex.R;

/**
 * The firmware update (OAD) screen, written from its callers: the function screens send the user
 * through OadPrepareActivity first (startPrepare), which then opens this screen (start); the
 * add-tag scan opens it directly for a tag found in boot mode (startAgain). Writing the firmware
 * to the tag belongs to the firmware part (issue 17); this class holds the entry points, the
 * layout and its clicks, and whether an update screen is running.
 */
public class OADActivity extends BaseActivity {

    public static final String EXTRA_MAC_ADDRESS = "MacAddress";
    public static final String EXTRA_FILE_PATH = "FilePath";
    public static final String EXTRA_IS_OAD_AGAIN = "IsOadAgain";

    private static boolean running = false;

    /**
     * The preparation screen first; its start button opens this one with the same extras.
     */
    public static void startPrepare(Context context, String macAddress, String filePath, boolean isOadAgain) {
        Intent intent = new Intent(context, OadPrepareActivity.class);
        intent.putExtra(EXTRA_MAC_ADDRESS, macAddress);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        intent.putExtra(EXTRA_IS_OAD_AGAIN, isOadAgain);
        context.startActivity(intent);
    }

    public static void start(Context context, String macAddress, String filePath, boolean isOadAgain) {
        Intent intent = new Intent(context, OADActivity.class);
        intent.putExtra(EXTRA_MAC_ADDRESS, macAddress);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        intent.putExtra(EXTRA_IS_OAD_AGAIN, isOadAgain);
        context.startActivity(intent);
    }

    /**
     * A tag left in boot mode by an update that did not finish: the update starts again.
     */
    public static void startAgain(Context context, String macAddress, boolean isOadAgain) {
        start(context, macAddress, null, isOadAgain);
    }

    /**
     * True while an update screen is open (the notifier stays quiet then).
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
    }
}

package com.elmedex.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;

import com.elmedex.R;
import com.elmedex.binding.ActivityUpgradeBinding;
import com.elmedex.util.ToastUtils;

/**
 * Tells the user that this version of the app does not know the tag's UI type (the server gave
 * none) and offers to update the app from the store. Opened by the registration screens.
 */
public class UpgradeActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, UpgradeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUpgradeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_upgrade);
        binding.cancelButton.setOnClickListener(view -> finish());
        binding.confirmButton.setOnClickListener(view -> openStore());
    }

    /**
     * The app's page in the phone's store app; without a store app a toast says so.
     */
    private void openStore() {
        try {
            // The market: scheme is handled by a store app. With none installed, startActivity
            // throws ActivityNotFoundException, which is caught below.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            // The screen closes only once the store has opened. If that fails, it stays open for
            // cancel.
            finish();
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(this, getString(R.string.upgrade_no_store));
        }
    }
}

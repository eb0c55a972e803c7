package com.elmedex.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elmedex.R;
import com.elmedex.binding.ActivityUpgradeBinding;

/**
 * Tells the user that this app version does not support the tag being added; both buttons close
 * it.
 */
public class UpgradeActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, UpgradeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUpgradeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_upgrade);
        binding.cancelButton.setOnClickListener(v -> finish());
        binding.confirmButton.setOnClickListener(v -> finish());
    }
}

package com.elmedex.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elmedex.view.fragment.LostRecordFragment;

/**
 * The lost records of one tag, in LostRecordFragment; picking one returns it to the map screen
 * (LostRecordViewModel sets the result).
 */
public class LostRecordActivity extends BaseActivity {
    public static final String EXTRA_MAC_ADDRESS = "DATA_MAC_ADDRESS";

    public static Intent newIntent(Context context, String macAddress) {
        Intent intent = new Intent(context, LostRecordActivity.class);
        intent.putExtra(EXTRA_MAC_ADDRESS, macAddress);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on first creation. After recreation the fragment manager puts the
        // fragment back into android.R.id.content itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new LostRecordFragment())
                    .commit();
        }
    }

    /**
     * The address of the tag whose records are shown (LostRecordFragment reads it under this
     * name).
     */
    public String onLoginStart() {
        // This is null when the intent was built without newIntent.
        return getIntent().getStringExtra(EXTRA_MAC_ADDRESS);
    }
}

/*
 * Shows the device selection layout with a close button that behaves like back. createIntent
 * builds a plain start intent with no extras.
 */
package com.elmedex.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.elmedex.R;

public class SelectDeviceActivity extends BaseActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, SelectDeviceActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_device);
        // Binding wires the close button to onCloseClicked.
        ButterKnife.bind(this);
    }
    public void onCloseClicked(){
    onBackPressed();
    }
}

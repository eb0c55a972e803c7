package com.elmedex.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.model.Device;

/**
 * The map screen used instead of GoogleMapLineActivity in China or without Play services. Map
 * rendering is not rebuilt here: it is a plain stand-in screen that takes the same extras and
 * shows the tag's name.
 */
public class WebMapActivity extends BaseActivity {
    /**
     * The device is read under this key; if the intent lacks it, getParcelableExtra returns null
     * and setting the title throws.
     */
    private static final String EXTRA_DEVICE = "Device";

    /** The map screen's own intent, with its extras, for this screen. */
    public static Intent newIntent(Context context, Device device, boolean locateMode) {
        // Only the target class changes, so this screen and GoogleMapLineActivity always get
        // identical extras.
        return GoogleMapLineActivity.newIntent(context, device, locateMode).setClass(context, WebMapActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AntilossApplication.from(this).getComponent().inject(this);
        setContentView(R.layout.activity_web_map);
        Device device = getIntent().getParcelableExtra(EXTRA_DEVICE);
        ((TextView) findViewById(R.id.title)).setText(device.getName());
    }
}
